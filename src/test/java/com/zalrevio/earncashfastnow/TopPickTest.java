/*
 * Exercises the rewards on the top-picks fragment tagged 1. Each click is idled through, and then
 * assertCoins checks that User.points, the home coin label and Wallet's label agree, and waits
 * until the backend stores the same total. Several tests then start home again to check that a
 * once-only reward stays claimed after a reload from the backend.
 */
package com.zalrevio.earncashfastnow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pollfish.main.PollFish;
import com.zalrevio.earncashfastnow.fragments.Wallet;
import com.zalrevio.earncashfastnow.fragments.offerstab.TopPick;
import com.zalrevio.earncashfastnow.model.User;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class TopPickTest extends RunningApp {
    HomeActivity home;
    View view;

    @Before
    public void openTopPicks() {
        home = startHome();
        view = home.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    void click(int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The coins shown at home and in Wallet, and the points that the backend keeps, once it has them. */
    void assertCoins(int coins) {
        assertEquals(coins, User.points);
        assertEquals(String.valueOf(coins), ((TextView) home.findViewById(R.id.coins)).getText().toString());
        assertEquals(coins + " = ", Wallet.points.getText().toString());
        // Only the backend copy is waited for, because the app's update travels on another thread;
        // the three local values must already match when this is called.
        waitFor(() -> stored("points").equals(String.valueOf(coins)));
    }

    @Test
    public void dailyCheckInAddsTenOnceADayAndIsKept() {
        click(R.id.dailycheckin);
        assertEquals("Claim", dialogText(R.id.button));
        clickDialogButton();
        // 1250 seeded points plus the ten for checking in.
        assertCoins(1260);
        waitFor(() -> stored("daily_checkin").equals(TopPick.getDateTime()));
        assertEquals("not available", ((TextView) view.findViewById(R.id.dailycoins)).getText().toString());

        click(R.id.dailycheckin);
        assertEquals("You have already collected your daily bonus for today.", dialogText(R.id.message));
        clickDialogButton();
        assertEquals(1260, User.points);

        // Starting again reloads the user, so the kept count and check-in day must come from the
        // backend.
        startHome();
        assertEquals(1260, User.points);
        assertEquals(TopPick.getDateTime(), User.daily_checkin);
    }

    @Test
    public void rateUsOpensTheStoreAddsFiveAndHidesForGood() {
        click(R.id.rateus);
        // The store intent is read straight from the activity without startNext, since it opens no
        // app screen; the bonus expected is 1250 + 5.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.zalrevio.earncashfastnow", store.getDataString());
        assertCoins(1255);
        assertEquals(View.GONE, view.findViewById(R.id.rateus).getVisibility());
        View again = startHome().getSupportFragmentManager().findFragmentByTag("1").getView();
        assertEquals(View.GONE, again.findViewById(R.id.rateus).getVisibility());
    }

    @Test
    public void referSharesTheReferCode() {
        click(R.id.refer);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("DEMO42 Use this refer code and earn 50 points", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rewardedVideoAddsFiveOnceADay() {
        assertEquals("+5", ((TextView) view.findViewById(R.id.videocoinscount)).getText().toString());
        click(R.id.videoreward);
        assertEquals("Video Reward", dialogText(R.id.title));
        // The dialog click lets RewardedAd's posted sequence of opened, reward and closed run on
        // the looper, giving 1250 + 5.
        clickDialogButton();
        assertCoins(1255);
        assertEquals(View.GONE, view.findViewById(R.id.videoreward).getVisibility());
        View again = startHome().getSupportFragmentManager().findFragmentByTag("1").getView();
        assertEquals(View.GONE, again.findViewById(R.id.videoreward).getVisibility());
    }

    @Test
    public void watchVideoShowsTheFilledAdColonyInterstitial() {
        // Counts the earlier AdColony log lines, so the check sees only the one line that show()
        // adds on the click.
        int shown = ShadowLog.getLogsForTag("AdColony").size();
        click(R.id.watchvideo);
        assertEquals(shown + 1, ShadowLog.getLogsForTag("AdColony").size());
    }

    @Test
    public void completedPollfishSurveyAddsItsReward() {
        click(R.id.surveyswall);
        // PollFish.show() completes its survey during the click, so no looper wait is needed;
        // REWARD is 20, giving 1270.
        assertCoins(1250 + PollFish.REWARD);
    }
}
