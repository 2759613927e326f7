/*
 * Robolectric tests of the Offers tab, run from a started HomeActivity: the three offer lists
 * under tags 1 to 3, the offer detail sheet and the wall buttons. openOffers runs before each
 * test, starting the home screen and keeping its fragment manager. Lists load asynchronously, so
 * offers waits for an adapter before reading rows. select idles the main looper so that a tab
 * change takes effect before the assertions.
 */
package com.zalrevio.earncashfastnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrevio.earncashfastnow.fragments.offerstab.DownloadGames;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class OffersTest extends RunningApp {
    HomeActivity home;
    FragmentManager fm;

    @Before
    public void openOffers() {
        home = startHome();
        fm = home.getSupportFragmentManager();
    }

    /** The offer names that a list shows, once its wall request has answered. */
    static List<String> offers(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.downloadgameslist);
        // The adapter is set only once the wall request answers, so reading rows earlier would
        // find no list.
        waitFor(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Each entry joins the name and coins texts, so an offer worth 150 reads as its name
            // followed by EARN +150.
            names.add(text(row, R.id.name) + " " + text(row, R.id.coins));
        }
        return names;
    }

    void select(int tab) {
        ((TabLayout) fm.findFragmentByTag("1").getView().getRootView().findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Runs the queued fragment transaction so the visibility checks see the switch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offersTabsSwitchTheirScreens() {
        select(1);
        // Tab 1 shows tag 2 and hides tag 1; tab 2 then shows tag 3 and hides tag 2.
        assertTrue(fm.findFragmentByTag("2").isVisible());
        assertTrue(fm.findFragmentByTag("1").isHidden());
        select(2);
        assertTrue(fm.findFragmentByTag("3").isVisible());
        assertTrue(fm.findFragmentByTag("2").isHidden());
    }

    @Test
    public void offerListsComeFromTheWallWithoutSlotsAndGamesDropsBigOffers() {
        // Tag 1 lists all three game offers, tag 2 the same ones minus the 1200-point offer, and
        // tag 3 the two surveys.
        assertEquals(List.of("Tower Builder EARN +150", "Word Quest EARN +1200", "Farm Days EARN +999"),
                offers(fm.findFragmentByTag("1")));
        assertEquals(List.of("Tower Builder EARN +150", "Farm Days EARN +999"), offers(fm.findFragmentByTag("2")));
        assertEquals(List.of("Shopping Survey EARN +40", "Travel Survey EARN +1500"), offers(fm.findFragmentByTag("3")));
    }

    @Test
    public void tappingAnOfferOpensItsDetailsWhoseButtonOpensTheUrl() {
        select(1);
        // Waits for the list to load, then idles so the rows are laid out before one is clicked.
        offers(fm.findFragmentByTag("2"));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fm.findFragmentByTag("2").getView().findViewById(R.id.downloadgameslist);
        // Tag 2 holds only the 150 and 999 offers, so position 1 is the 999-point one.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetFragment sheet = null;
        // The sheet is found by type among the home fragment manager's fragments, keeping the last
        // match.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof BottomSheetFragment) {
                sheet = (BottomSheetFragment) f;
            }
        }
        View details = sheet.getView();
        assertEquals("Farm Days", text(details, R.id.name));
        assertEquals("EARN +999", text(details, R.id.amount));
        assertEquals("Install and reach level 15", text(details, R.id.instructions));
        details.findViewById(R.id.open).performClick();
        // The open button's intent is the next activity the home screen started.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.example.com/farm", open.getDataString());
    }

    @Test
    public void offerWallButtonsReachTheirWalls() {
        View topPicks = fm.findFragmentByTag("1").getView();
        topPicks.findViewById(R.id.ayetstudiosofferwall).performClick();
        // The first wall click logs nothing until the main looper runs, so the count is 0 before
        // idling and the message appears afterwards.
        assertEquals(0, ShadowLog.getLogsForTag("AyetSdk").size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("showOfferwall YOUR_AYET_OFFERWALL_ADSLOT", ShadowLog.getLogsForTag("AyetSdk").get(0).msg);

        topPicks.findViewById(R.id.adscendmediaofferwall).performClick();
        View games = fm.findFragmentByTag("2").getView();
        games.findViewById(R.id.ayetstudiosofferwall).performClick();
        games.findViewById(R.id.adscendmediaofferwall).performClick();
        View surveys = fm.findFragmentByTag("3").getView();
        surveys.findViewById(R.id.ayetstudiossurvey).performClick();
        surveys.findViewById(R.id.adgemsurverys).performClick();
        // Two wall clicks and one survey click went to this log tag, so the survey's message is
        // the third entry. The other two tags counted two clicks and one click.
        assertEquals(3, ShadowLog.getLogsForTag("AyetSdk").size());
        assertEquals("showOfferwall YOUR_AYET_SURVEYWALL_ADSLOT", ShadowLog.getLogsForTag("AyetSdk").get(2).msg);
        assertEquals(2, ShadowLog.getLogsForTag("OfferToro").size());
        assertEquals(1, ShadowLog.getLogsForTag("AdGem").size());
    }

    @Test
    public void playGamesOpensTheGamesList() {
        fm.findFragmentByTag("1").getView().findViewById(R.id.playgames).performClick();
        // GamesActivity must be the next activity started, and its list holds tag 2's two offers.
        GamesActivity games = startNext(home, GamesActivity.class);
        Fragment list = games.getSupportFragmentManager().findFragmentById(R.id.games);
        assertTrue(list instanceof DownloadGames);
        assertEquals(List.of("Tower Builder EARN +150", "Farm Days EARN +999"), offers(list));
    }
}
