package com.zalrevio.earncashfastnow;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrevio.earncashfastnow.adapters.OfferWallAdapter;

import org.junit.Test;

/**
 * The start example (see README): starts the app as a user would and prints the home screen.
 */
public class StartApp extends RunningApp {
    @Test
    public void start() {
        HomeActivity home = startHome();
        RecyclerView offers = home.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.downloadgameslist);
        waitFor(() -> offers.getAdapter() != null);
        System.out.println("Coins: " + ((TextView) home.findViewById(R.id.coins)).getText());
        TabLayout tabs = home.findViewById(R.id.hometabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        OfferWallAdapter adapter = (OfferWallAdapter) offers.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            OfferWallAdapter.OfferWallViewHolder row = adapter.createViewHolder(offers, 0);
            adapter.bindViewHolder(row, i);
            System.out.println("Offer: " + ((TextView) row.itemView.findViewById(R.id.name)).getText()
                    + " " + ((TextView) row.itemView.findViewById(R.id.coins)).getText());
        }
    }
}
