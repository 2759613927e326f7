/*
 * Lists the user's payout requests from the shared User.transactions list. Each row shows a status
 * label, the date, the payout method, a "#"-prefixed id and a dollar amount. onBindViewHolder maps
 * the numeric status to a label and background and attaches a tap handler. Only rejected requests
 * respond to a tap: it opens an AlertBox that shows the stored rejection text, with a button that
 * just dismisses it.
 */
package com.zalrevio.earncashfastnow.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.dialogs.AlertBox;
import com.zalrevio.earncashfastnow.model.Transactions;
import com.zalrevio.earncashfastnow.model.User;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TranViewHolder> {
    Context context;
    /**
     * A reference to the shared list, not a copy, so the row count follows User.transactions.
     */
    ArrayList<Transactions> transactions = User.transactions;

    public TransactionAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TranViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transactionitems, parent, false);
        return new TranViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TranViewHolder holder, final int position) {
        // Here 1 means Pending and 2 means Completed, the reverse of HistoryAdapter; 3 means
        // Rejected in both. The click listener below reads this local status, so the value is
        // fixed at bind time.
        int status = transactions.get(position).getStatus();
        if (status == 1) {
            holder.status.setText("Pending");
            holder.status.setBackgroundResource(R.drawable.pending);
        }
        if (status == 2) {
            holder.status.setText("Completed");
            holder.status.setBackgroundResource(R.drawable.completed);
        }
        if (status == 3) {
            holder.status.setText("Rejected");
            holder.status.setBackgroundResource(R.drawable.rejected);
        }
        holder.date.setText(transactions.get(position).getDate());
        holder.name.setText(transactions.get(position).getPayout_method());
        holder.id.setText("#" + transactions.get(position).getId());
        // The getUsd value is appended after a dollar sign, so a value printed as 10 reads "$10".
        holder.usd.setText("$" + transactions.get(position).getUsd());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on pending or completed rows do nothing; for code 3 the dialog text comes
                // from the entry's getRejected value at the captured position.
                if (status == 3) {
                    AlertBox.showdialog(context, transactions.get(position).getRejected(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * The same five views as HistoryAdapter's holder, looked up once per inflated row.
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
