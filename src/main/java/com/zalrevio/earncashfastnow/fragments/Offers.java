/*
 * Shows a three-tab offers screen whose tabs switch between three child fragments that all stay
 * alive together. All three are added to the same container once, with only the first left
 * visible. After that, tab selection swaps visibility instead of replacing fragments, so each one
 * keeps its state while hidden. The field active records the fragment being shown and must always
 * match what is visible, because every switch hides it first.
 */
package com.zalrevio.earncashfastnow.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.fragments.offerstab.DownloadGames;
import com.zalrevio.earncashfastnow.fragments.offerstab.Surveys;
import com.zalrevio.earncashfastnow.fragments.offerstab.TopPick;

public class Offers extends Fragment {

    View view;
    TabLayout tabLayout;
    /**
     * These instances are created along with the host fragment and reused across tab switches; tab
     * positions 0, 1 and 2 map to fragment1, fragment2 and fragment3.
     */
    Fragment fragment1 = new TopPick();
    Fragment fragment2 = new DownloadGames();
    Fragment fragment3 = new Surveys();

    /**
     * Starts as fragment1 because that is the only fragment added without a hide, which matches
     * the first tab being selected at start.
     */
    Fragment active = fragment1;
    FragmentManager fm;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.offers, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Top Picks"));
        tabLayout.addTab(tabLayout.newTab().setText("Download & Play Games"));
        tabLayout.addTab(tabLayout.newTab().setText("Answer Surveys"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // The activity's fragment manager is used, so the children go into R.id.frame of the
        // activity; getActivity must be non-null here.
        fm = getActivity().getSupportFragmentManager();
        fm.beginTransaction().add(R.id.frame, fragment3,"3").hide(fragment3).commit();
        fm.beginTransaction().add(R.id.frame, fragment2, "2").hide(fragment2).commit();
        fm.beginTransaction().add(R.id.frame, fragment1, "1").commit();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch hides the previous fragment and shows the new one in a single
                // transaction, then updates active; tapping the already selected tab goes to
                // onTabReselected and never reaches here.
                if (tab.getPosition() == 0)
                {
                    fm.beginTransaction().hide(active).show(fragment1).commit();
                    active = fragment1;
                }
                if (tab.getPosition() == 1)
                {
                    fm.beginTransaction().hide(active).show(fragment2).commit();
                    active = fragment2;
                }
                if (tab.getPosition() == 2)
                {
                    fm.beginTransaction().hide(active).show(fragment3).commit();
                    active = fragment3;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });




        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
