/*
 * Lists the payout methods stored in the shared User.paymentmethods list and reports the name of
 * the tapped method back to the hosting Payment_Method screen. Each row shows the method's icon,
 * its name and a "Minimum Payout $" label. If Config holds a loaded interstitial ad, a tap shows
 * it first and forwards the name only after the ad is closed. Otherwise the name is forwarded at
 * once.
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
import com.google.android.gms.ads.AdListener;
import com.zalrevio.earncashfastnow.Config;
import com.zalrevio.earncashfastnow.Payment_Method;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.model.PaymentMethods;
import com.zalrevio.earncashfastnow.model.User;

import java.util.ArrayList;

public class PayMethodsAdapter extends RecyclerView.Adapter<PayMethodsAdapter.PayMHolder> {
    Context context;
    /**
     * A reference to the shared list, not a copy.
     */
    ArrayList<PaymentMethods> list = User.paymentmethods;

    public PayMethodsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PayMHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.paymentmethoditem, parent, false);
        return new PayMHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayMHolder holder, final int position) {
        holder.name.setText(list.get(position).getName());
        Glide.with(context).load(list.get(position).getIcon()).into(holder.logo);
        // A minimum of 5 reads "Minimum Payout $5".
        holder.minimum.setText("Minimum Payout $" + String.valueOf(list.get(position).getMinimum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, the onclick call moves into onAdClosed, so the payment
                // screen opens only after the user dismisses the ad. In both branches the context
                // must be a Payment_Method, or the cast throws.
                if (Config.interstitailAd.isLoaded()) {
                    Config.interstitailAd.show();
                    Config.interstitailAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            ((Payment_Method) context).onclick(list.get(position).getName());
                        }
                    });
                } else {
                    ((Payment_Method) context).onclick(list.get(position).getName());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PayMHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name, minimum;

        public PayMHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            minimum = itemView.findViewById(R.id.minimum);
        }
    }
}
