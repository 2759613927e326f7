/*
 * Runs the main screen after loading. It shows the user's point total, starts the shared
 * interstitial ad loading, and swaps four tab fragments in one container by hiding and showing
 * them. The tabs array and the tab labels must stay in the same order, because a selected tab's
 * position indexes the array. updatecoins and the static coins field let code outside this
 * activity refresh the total once onCreate has run.
 */
package com.zalrevio.earncashfastnow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.offertoro.sdk.sdk.OffersInit;
import com.zalrevio.earncashfastnow.fragments.Invite;
import com.zalrevio.earncashfastnow.fragments.Offers;
import com.zalrevio.earncashfastnow.fragments.Top;
import com.zalrevio.earncashfastnow.fragments.Wallet;
import com.zalrevio.earncashfastnow.model.User;

/**
 * The coin counter and the Offers, Top, Invite and Wallet tabs. All tabs are added at start, so
 * Wallet's static views exist for Wallet.update(); the selected one is shown, the others hidden.
 */
public class HomeActivity extends AppCompatActivity {
    public static OffersInit offersInit;
    /**
     * Static so that updatecoins can reach it. It stays null until onCreate runs, so calling
     * updatecoins before then throws.
     */
    static TextView coins;
    Fragment[] tabs = {new Offers(), new Top(), new Invite(), new Wallet()};
    /**
     * Tracks the fragment on show, so the next tab switch knows which one to hide.
     */
    Fragment active = tabs[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        coins = findViewById(R.id.coins);
        // Reads User.points, so SplashActivity must have filled User before this screen starts.
        updatecoins();
        offersInit = OffersInit.getInstance();
        // Kept in Config so code elsewhere can reach this ad; loading starts now and finishes
        // asynchronously.
        Config.interstitailAd = new InterstitialAd(this);
        Config.interstitailAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        Config.interstitailAd.loadAd(new AdRequest.Builder().build());
        findViewById(R.id.history).setOnClickListener(view -> startActivity(new Intent(this, HistoryActivity.class)));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment tab : tabs) {
            transaction.add(R.id.container, tab);
            // Every tab is added once and all but the first are hidden, so switching never
            // recreates a fragment and each one keeps its view.
            if (tab != active) {
                transaction.hide(tab);
            }
        }
        transaction.commit();

        TabLayout tabLayout = findViewById(R.id.hometabs);
        for (String name : new String[]{"Offers", "Top", "Invite", "Wallet"}) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        // Attached after the tabs are added, so the first tab's automatic selection does not fire
        // onTabSelected. The transaction above already shows that tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving from Offers to Wallet gives position 3: tabs[0] is hidden and tabs[3]
                // shown. active changes right away, although the commit runs later.
                fm.beginTransaction().hide(active).show(tabs[tab.getPosition()]).commit();
                active = tabs[tab.getPosition()];
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public static void updatecoins() {
        coins.setText(String.valueOf(User.points));
    }
}
