/*
 * Builds leaderboard rows ranked from 4 downward, each showing the rank, name, profile picture and
 * an abbreviated points total. The entries come from a copy of User.leadboard taken when the
 * adapter is created, so this adapter does not see later changes to the shared list. format turns
 * point counts into short labels such as "1.2m" by keeping the leading digits and adding a
 * magnitude letter.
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
import com.zalrevio.earncashfastnow.model.TopModel;
import com.zalrevio.earncashfastnow.model.User;

import java.util.ArrayList;

/**
 * Leaderboard rows from the shared User.leadboard list, after its three podium places.
 */
public class TopAdapter extends RecyclerView.Adapter<TopAdapter.TopHolderV> {
    Context context;
    /**
     * subList(3, size) needs at least three entries in User.leadboard, or it throws
     * IndexOutOfBoundsException; with exactly three entries the list is empty.
     */
    ArrayList<TopModel> topModels = new ArrayList<>(User.leadboard.subList(3, User.leadboard.size()));

    public TopAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TopHolderV onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.topitem, parent, false);
        return new TopHolderV(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopHolderV holder, int position) {
        holder.name.setText(topModels.get(position).getName());
        Glide.with(context).load(topModels.get(position).getProfile()).into(holder.profile);
        holder.points.setText(format(topModels.get(position).getPoints()));
        // The list starts after the three podium places, so position 0 is rank 4.
        holder.id.setText(String.valueOf(position + 4));
    }

    @Override
    public int getItemCount() {
        return topModels.size();
    }
    /**
     * One letter per power of 1000, starting at thousands; the six letters reach 10^18, which
     * covers any long value.
     */
    private static final char[] SUFFIXES = {'k', 'm', 'g','t', 'p', 'e'};

    // Abbreviates large counts, e.g. 1500 -> "1.5k", 20000 -> "20k".
    public static String format(long n) {
        // Values below 1000, negatives included, are returned as plain numbers.
        if (n < 1000) return String.valueOf(n);
        String v = String.valueOf(n);
        // magnitude counts the full groups of three digits after the first group, and digits is
        // the length of that first group. For 1234567 (7 digits), magnitude is 2 and digits is 1.
        int magnitude = (v.length() - 1) / 3;
        int digits = (v.length() - 1) % 3 + 1;

        // Four chars are enough: either up to three digits plus a letter, or a digit, a dot, a
        // digit and a letter.
        char[] val = new char[4];
        int len = 0;

        for (int i = 0; i < digits; i++) {
            val[i] = v.charAt(i);
            len++;
        }

        // A single leading digit gets one decimal place unless that place is 0, so 1234567 gives
        // "1.2m" and 3000 gives "3k". The remaining digits are dropped rather than rounded, so
        // 1999 gives "1.9k".
        if (digits == 1 && v.charAt(1) != '0') {
            val[len++] = '.';
            val[len++] = v.charAt(1);
        }

        val[len++] = SUFFIXES[magnitude - 1];
        return new String(val, 0, len);
    }

    public static class TopHolderV extends RecyclerView.ViewHolder {
        TextView id, name, points;
        ImageView profile, cup;

        public TopHolderV(@NonNull View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            name = itemView.findViewById(R.id.name);
            points = itemView.findViewById(R.id.coins);
            profile = itemView.findViewById(R.id.profile);
            cup = itemView.findViewById(R.id.cup);
        }
    }
}
