/*
 * Checks two pieces of app code that need no backend. TopAdapter.format and Top.format must
 * abbreviate the same counts to the same text, and the offers and invite pager adapters must
 * return the expected fragment class for each position.
 */
package com.zalrevio.earncashfastnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrevio.earncashfastnow.adapters.MyAdapter;
import com.zalrevio.earncashfastnow.adapters.MyAdapter2;
import com.zalrevio.earncashfastnow.adapters.TopAdapter;
import com.zalrevio.earncashfastnow.fragments.Top;
import com.zalrevio.earncashfastnow.fragments.invitetabs.InviteFriends;
import com.zalrevio.earncashfastnow.fragments.invitetabs.MyRefferals;
import com.zalrevio.earncashfastnow.fragments.offerstab.DownloadGames;
import com.zalrevio.earncashfastnow.fragments.offerstab.Surveys;
import com.zalrevio.earncashfastnow.fragments.offerstab.TopPick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    @Test
    public void formatAbbreviatesCounts() {
        long[] values = {0, 999, 1000, 1050, 1500, 1999, 25000, 999999, 2500000};
        // Each string pairs with the value above it. The last digit is cut, not rounded, so 1999
        // gives 1.9k, and a zero decimal is dropped, so 1050 gives 1k.
        String[] shown = {"0", "999", "1k", "1k", "1.5k", "1.9k", "25k", "999k", "2.5m"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(shown[i], TopAdapter.format(values[i]));
            assertEquals(shown[i], Top.format(values[i]));
        }
    }

    @Test
    public void pagerAdaptersGiveEachPositionItsFragment() {
        MyAdapter offers = new MyAdapter(null, null, 3);
        assertEquals(3, offers.getCount());
        assertTrue(offers.getItem(0) instanceof TopPick);
        assertTrue(offers.getItem(1) instanceof DownloadGames);
        assertTrue(offers.getItem(2) instanceof Surveys);
        // Position 3 is past the count of 3, yet TopPick is expected here, as is InviteFriends for
        // position 2 of the invite adapter.
        assertTrue(offers.getItem(3) instanceof TopPick);
        MyAdapter2 invite = new MyAdapter2(null, null, 2);
        assertEquals(2, invite.getCount());
        assertTrue(invite.getItem(0) instanceof InviteFriends);
        assertTrue(invite.getItem(1) instanceof MyRefferals);
        assertTrue(invite.getItem(2) instanceof InviteFriends);
    }
}
