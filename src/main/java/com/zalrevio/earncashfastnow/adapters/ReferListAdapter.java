/*
 * Shows the user's referred friends from the shared User.referlist list, each row with a name and
 * a profile picture. onBindViewHolder picks the picture source. It uses the bundled profile
 * drawable when the entry's profile is an empty string, and otherwise hands the profile value to
 * Glide to load.
 */
package com.zalrevio.earncashfastnow.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.model.ReferList;
import com.zalrevio.earncashfastnow.model.User;

import java.util.ArrayList;

public class ReferListAdapter extends RecyclerView.Adapter<ReferListAdapter.ReferListViewHolder> {
    Context context;
    /**
     * A reference to the shared list, so the item count follows its size.
     */
    ArrayList<ReferList> list = User.referlist;

    public ReferListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ReferListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.referlistitem, parent, false);
        return new ReferListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReferListViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        // getProfile must not return null here, because equals is called on it; only the exact
        // empty string selects the default picture.
        if (list.get(position).getProfile().equals("")) {
            Glide.with(context).load(R.drawable.profile).into(holder.profile);
        } else {
            Glide.with(context).load(list.get(position).getProfile()).into(holder.profile);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ReferListViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView profile;

        public ReferListViewHolder(@NonNull View itemView) {
            super(itemView);
            profile = itemView.findViewById(R.id.profile);
            name = itemView.findViewById(R.id.name);
        }
    }
}
