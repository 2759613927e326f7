/*
 * Builds the Invite tab's two-page pager and keeps its tab strip and pages in step.
 */
package com.zalrevio.earncashfastnow.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.adapters.MyAdapter2;

/**
 * The Invite tab: InviteFriends and MyRefferals in a pager.
 */
public class Invite extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite, container, false);
        TabLayout tabLayout = view.findViewById(R.id.invitetabs);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        tabLayout.addTab(tabLayout.newTab().setText("Invite Friends"));
        tabLayout.addTab(tabLayout.newTab().setText("My Referrals"));
        // The page count comes from the tab count, so a third tab here also needs a third page in
        // the adapter. The child fragment manager is used because the pages live inside this
        // fragment.
        viewPager.setAdapter(new MyAdapter2(getContext(), getChildFragmentManager(), tabLayout.getTabCount()));
        // Paired listeners: swiping updates the selected tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        return view;
    }
}
