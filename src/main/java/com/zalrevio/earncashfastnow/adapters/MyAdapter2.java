/*
 * Supplies the two fragments of the invite tab pager: InviteFriends at position 0 and MyRefferals
 * at 1. The page count is whatever totalTabs value the caller passes to the constructor.
 */
package com.zalrevio.earncashfastnow.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalrevio.earncashfastnow.fragments.invitetabs.InviteFriends;
import com.zalrevio.earncashfastnow.fragments.invitetabs.MyRefferals;
import com.zalrevio.earncashfastnow.fragments.offerstab.TopPick;

public class MyAdapter2 extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;

    public MyAdapter2(Context context, FragmentManager fragmentManager, int totalTabs) {
        super(fragmentManager);
        myContext = context;
        this.totalTabs = totalTabs;
    }
    TopPick homeFragment = new TopPick();

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment through its newInstance factory. Any position other than
        // 1 returns InviteFriends, so a totalTabs above 2 repeats that page.
        switch (position) {
            case 0:
                return  InviteFriends.newInstance();
            case 1:
                return  MyRefferals.newInstance();
            default:
                return  InviteFriends.newInstance();
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
