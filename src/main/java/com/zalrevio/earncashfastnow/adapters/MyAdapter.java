/*
 * Supplies the fragments of the offers tab pager: TopPick at position 0, DownloadGames at 1 and
 * Surveys at 2. The page count comes from the totalTabs value passed to the constructor, so the
 * caller decides how many of these positions are shown.
 */
package com.zalrevio.earncashfastnow.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalrevio.earncashfastnow.fragments.offerstab.DownloadGames;
import com.zalrevio.earncashfastnow.fragments.offerstab.Surveys;
import com.zalrevio.earncashfastnow.fragments.offerstab.TopPick;

public class MyAdapter extends FragmentPagerAdapter {
        private Context myContext;
        int totalTabs;

        public MyAdapter(Context context, FragmentManager fragmentManager, int totalTabs) {
            super(fragmentManager);
            myContext = context;
            this.totalTabs = totalTabs;
        }
    TopPick homeFragment = new TopPick();

        @Override
        public Fragment getItem(int position) {
            // Each case builds a new fragment through its newInstance factory;
            // FragmentPagerAdapter calls getItem only when it holds no fragment yet for that
            // position. Any position past 2 falls back to TopPick.
            switch (position) {
                case 0:
                    return TopPick.newInstance();
                case 1:
                    return DownloadGames.newInstance();
                case 2:
                    return  Surveys.newInstance();
                default:
                    return TopPick.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Reported to the pager unchanged; each page beyond three would be another TopPick.
            return totalTabs;
        }
}
