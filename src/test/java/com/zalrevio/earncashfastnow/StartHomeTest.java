/*
 * Tests startup and the home screen. A normal start fills the User and PayData fields from the
 * backend's seeded record. A start with the server down offers a Retry that succeeds once a new
 * server is pointed at. Selecting the fourth tab shows only Wallet and lets History open.
 */
package com.zalrevio.earncashfastnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalrevio.earncashfastnow.fragments.Wallet;
import com.zalrevio.earncashfastnow.model.PayData;
import com.zalrevio.earncashfastnow.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendServer;

public class StartHomeTest extends RunningApp {
    @Test
    public void startLoadsTheSignedInUserAndOpensHome() {
        HomeActivity home = startHome();
        // 1250, DEMO42, rate 100, the $5 minimum and two transactions are the values expected from
        // the seeded demo-user.
        assertEquals("1250", ((TextView) home.findViewById(R.id.coins)).getText().toString());
        assertEquals("DEMO42", User.refer_code);
        assertEquals(100, User.exchangerate);
        assertEquals(5, PayData.mimum_cashout);
        assertEquals(2, User.transactions.size());
    }

    @Test
    public void startWithTheServerDownShowsAnErrorWhoseButtonRetries() throws Exception {
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.innerDialogs != null && splash.innerDialogs.isShowing());
        assertEquals("Retry", dialogText(R.id.button));
        // The new server has a new port, so Config is pointed at it before Retry is clicked;
        // stopBackend will stop this one.
        backend = new BackendServer();
        pointAt(backend);
        clickDialogButton();
        startNext(splash, HomeActivity.class);
        assertEquals(1250, User.points);
    }

    @Test
    public void homeTabsSwitchScreensAndHistoryOpens() {
        HomeActivity home = startHome();
        TabLayout tabs = home.findViewById(R.id.hometabs);
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < home.tabs.length; i++) {
            Fragment tab = home.tabs[i];
            // Only the selected tab's fragment should be visible.
            assertEquals(i == 3, tab.isVisible());
        }
        assertTrue(home.tabs[3] instanceof Wallet);
        assertFalse(home.findViewById(R.id.frame).isShown());
        home.findViewById(R.id.history).performClick();
        startNext(home, HistoryActivity.class);
    }
}
