/*
 * Lists offer walls in a RecyclerView from a list the caller passes in, and opens a
 * BottomSheetFragment with the details of the tapped offer. Each row shows the name, the
 * description, an "EARN +" amount label and an icon loaded through Glide. The tap handler passes
 * the offer's fields to the bottom sheet and shows it through the activity's support fragment
 * manager. For that reason the context given to the constructor has to be an AppCompatActivity.
 */
package com.zalrevio.earncashfastnow.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrevio.earncashfastnow.BottomSheetFragment;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.model.OfferwallModel;

import java.util.ArrayList;

public class OfferWallAdapter extends RecyclerView.Adapter<OfferWallAdapter.OfferWallViewHolder> {
    Context context;
    ArrayList<OfferwallModel> offerwallModels = new ArrayList<>();

    public OfferWallAdapter(Context context, ArrayList<OfferwallModel> offerwallModels) {
        this.context = context;
        // Keeps the caller's list object itself and replaces the empty list from the field
        // initializer; later changes to that list appear here once the adapter is notified.
        this.offerwallModels = offerwallModels;
    }

    @NonNull
    @Override
    public OfferWallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.offerwallsitem, parent, false);
        return new OfferWallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferWallViewHolder holder, final int position) {
        holder.name.setText(offerwallModels.get(position).getName());
        holder.description.setText(offerwallModels.get(position).getDescription());
        // For an amount of 50 this reads "EARN +50".
        holder.coins.setText("EARN +" + String.valueOf(offerwallModels.get(position).getAmount()));

        // Glide keeps the icon in its memory cache and, with DiskCacheStrategy.ALL, on disk in
        // both original and resized forms, so rows scrolled back into view do not fetch it again.
        Glide.with(context)
                .load(offerwallModels.get(position).getIcon())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.icon);

        // The listener captures the position from bind time, and the sheet is built from the offer
        // at that index when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetFragment bottomSheetFragment = new BottomSheetFragment(offerwallModels.get(position).getIcon(), offerwallModels.get(position).getName(), offerwallModels.get(position).getUrl(), offerwallModels.get(position).getInstructions(), offerwallModels.get(position).getDescription(), offerwallModels.get(position).getDisclaimer(), offerwallModels.get(position).getAmount());
                // Throws ClassCastException if the context is not an AppCompatActivity.
                bottomSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetFragment.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return offerwallModels.size();
    }

    public static class OfferWallViewHolder extends RecyclerView.ViewHolder {
        TextView name, description, coins;
        ImageView icon;

        public OfferWallViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);
            coins = itemView.findViewById(R.id.coins);
        }
    }
}
