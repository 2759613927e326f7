/*
 * Shows the user's reward history as a RecyclerView list, reading its rows straight from the
 * shared User.history list. onCreateViewHolder inflates the hisiten row layout, and TranViewHolder
 * looks up its five text views once. onBindViewHolder then only fills them: a status label with a
 * matching background, the date, the name, a "#"-prefixed id and the points value. The row count
 * is the list's size, so changes to User.history appear once the adapter is notified.
 */
package com.zalrevio.earncashfastnow.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.model.History;
import com.zalrevio.earncashfastnow.model.User;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.TranViewHolder> {
    Context context;
    /**
     * Holds a reference to User.history, not a copy, so this adapter and any other code using
     * User.history see the same entries.
     */
    ArrayList<History> transactions = User.history;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TranViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hisiten, parent, false);
        return new TranViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TranViewHolder holder, int position) {
        // In this list code 2 means Pending and 1 means Completed, the reverse of the codes in
        // TransactionAdapter; 3 means Rejected in both.
        int status = transactions.get(position).getStatus();
        if (status == 2) {
            holder.status.setText("Pending");
            holder.status.setBackgroundResource(R.drawable.pending);
        }
        if (status == 1) {
            holder.status.setText("Completed");
            holder.status.setBackgroundResource(R.drawable.completed);
        }
        if (status == 3) {
            holder.status.setText("Rejected");
            holder.status.setBackgroundResource(R.drawable.rejected);
        }
        holder.date.setText(transactions.get(position).getDate());
        holder.name.setText(transactions.get(position).getName());
        holder.id.setText("#" + transactions.get(position).getId());
        // Points are shown as a bare number, so 250 becomes "250".
        holder.usd.setText(String.valueOf(transactions.get(position).getPoints()));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row rather than on every bind.
     */
    public static class TranViewHolder extends RecyclerView.ViewHolder {
        TextView id, name, date, usd, status;

        public TranViewHolder(@NonNull View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            usd = itemView.findViewById(R.id.usd);
            status = itemView.findViewById(R.id.status);
        }
    }
}
