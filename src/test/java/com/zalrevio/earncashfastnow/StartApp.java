/*
 * Starts the app through the splash screen and waits for the offer list in the fragment tagged 1
 * to get its adapter. It then prints the coin count, each tab title and each offer's name and
 * coins, without asserting anything.
 */
package com.zalrevio.earncashfastnow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/**
 * The start example (see README): starts the app as a user would and prints the home screen.
 */
public class StartApp extends RunningApp {
    @Test
    public void start() {
        HomeActivity home = startHome();
        RecyclerView offers = home.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.downloadgameslist);
        // Without this wait, getAdapter() below could still be null.
        waitFor(() -> offers.getAdapter() != null);
        System.out.println("Coins: " + text(home.getWindow().getDecorView(), R.id.coins));
        TabLayout tabs = home.findViewById(R.id.hometabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        for (int i = 0; i < offers.getAdapter().getItemCount(); i++) {
            View row = row(offers, i);
            System.out.println("Offer: " + text(row, R.id.name) + " " + text(row, R.id.coins));
        }
    }
}
