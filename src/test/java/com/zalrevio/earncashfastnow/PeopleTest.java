/*
 * Robolectric tests of the Top, Invite and history screens against the loaded user data, starting
 * a fresh HomeActivity before each test. openTab selects a home tab and idles the main looper.
 * addScreen adds a new screen with commitNow so its view exists at once. invitePage finds a page
 * among the Invite tab's child fragments. Some tests empty User's static lists to check the
 * not-found states.
 */
package com.zalrevio.earncashfastnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrevio.earncashfastnow.fragments.Top;
import com.zalrevio.earncashfastnow.fragments.invitetabs.InviteFriends;
import com.zalrevio.earncashfastnow.fragments.invitetabs.MyRefferals;
import com.zalrevio.earncashfastnow.model.TopModel;
import com.zalrevio.earncashfastnow.model.User;

import org.junit.Before;
import org.junit.Test;

public class PeopleTest extends RunningApp {
    HomeActivity home;

    @Before
    public void openHome() {
        home = startHome();
    }

    View openTab(int tab) {
        ((TabLayout) home.findViewById(R.id.hometabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        // tabs is package-visible, so the test reads the tab's fragment directly.
        return home.tabs[tab].getView();
    }

    View addScreen(Fragment fragment) {
        // commitNow makes the fragment create its view before this returns, so getView is not
        // null.
        home.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        return fragment.getView();
    }

    Fragment invitePage(Class<?> page) {
        openTab(2);
        for (Fragment f : home.tabs[2].getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        // Fails the test when the pager has not created a page of that type.
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void leaderboardShowsThePodiumThenRanksFromFour() {
        View top = openTab(1);
        // The first three entries fill the podium with shortened coin texts, and the list starts
        // at rank 4. Row 0 shows 4 and row 3 shows 7, so there are seven entries in all.
        assertEquals("Alice", text(top, R.id.firstname));
        assertEquals("25k", text(top, R.id.firstcoins));
        assertEquals("9.8k", text(top, R.id.secondcoins));
        assertEquals("Bob", text(top, R.id.secondname));
        assertEquals("Carol", text(top, R.id.thirdname));
        RecyclerView list = top.findViewById(R.id.leadboard);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("4", text(first, R.id.id));
        assertEquals("Dave", text(first, R.id.name));
        assertEquals("2.1k", text(first, R.id.coins));
        assertEquals("7", text(row(list, 3), R.id.id));

        // A fresh Top built from the same data must show the same podium and the same first row.
        View again = addScreen(new Top());
        assertEquals("Alice", text(again, R.id.firstname));
        assertEquals("Dave", text(row(again.findViewById(R.id.leadboard), 0), R.id.name));
    }

    @Test
    public void leaderboardOfFiveOrNoneShowsNotFound() {
        User.leadboard.clear();
        for (int i = 0; i < 5; i++) {
            User.leadboard.add(new TopModel("P" + i, "", 100 - i));
        }
        View five = addScreen(new Top());
        // Five entries show the not-found view and set no adapter, and an empty list shows
        // not-found too.
        assertEquals(View.VISIBLE, five.findViewById(R.id.notfound).getVisibility());
        assertNull(((RecyclerView) five.findViewById(R.id.leadboard)).getAdapter());
        User.leadboard.clear();
        assertEquals(View.VISIBLE, addScreen(new Top()).findViewById(R.id.notfound).getVisibility());
    }

    @Test
    public void myReferralsShowCountEarningsAndNames() {
        View refs = invitePage(MyRefferals.class).getView();
        // Two referrals give a count of 2 and earnings of 200. Once the list is emptied, a new
        // page shows not-found.
        assertEquals("2", text(refs, R.id.refferscount));
        assertEquals("200", text(refs, R.id.reffersearning));
        RecyclerView list = refs.findViewById(R.id.referlistitem);
        assertEquals("Alice", text(row(list, 0), R.id.name));
        assertEquals("Bob", text(row(list, 1), R.id.name));
        assertEquals(View.GONE, refs.findViewById(R.id.notfound).getVisibility());

        User.referlist.clear();
        assertEquals(View.VISIBLE, addScreen(MyRefferals.newInstance()).findViewById(R.id.notfound).getVisibility());
    }

    @Test
    public void inviteFriendsShowsAndSharesTheReferCode() {
        View invite = invitePage(InviteFriends.class).getView();
        assertEquals("DEMO42", text(invite, R.id.refercode));
        invite.findViewById(R.id.share).performClick();
        // The share intent is the next activity started, and it carries the code plus the fixed
        // text.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("DEMO42 Use this refer code and earn 50 points", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void historyListsEntriesWithTheirStatus() {
        home.findViewById(R.id.history).performClick();
        RecyclerView list = startNext(home, HistoryActivity.class).findViewById(R.id.history);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // Rows show the id with a leading #, and the three entries' statuses read Completed,
        // Pending and Rejected, in that order.
        assertEquals("#501", text(first, R.id.id));
        assertEquals("Daily Check-In", text(first, R.id.name));
        assertEquals("Completed", text(first, R.id.status));
        assertEquals("Pending", text(row(list, 1), R.id.status));
        assertEquals("Rejected", text(row(list, 2), R.id.status));
    }
}
