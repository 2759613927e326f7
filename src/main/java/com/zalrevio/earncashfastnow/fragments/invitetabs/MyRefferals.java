/*
 * Builds the referral tab from the shared User.referlist. With no entries it reveals a not-found
 * view. Otherwise it attaches a list adapter and fills in the entry count and an earnings figure
 * worked out from that count.
 */
package com.zalrevio.earncashfastnow.fragments.invitetabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.adapters.ReferListAdapter;
import com.zalrevio.earncashfastnow.model.User;

public class MyRefferals extends Fragment {
    View view;
    RecyclerView referlistitem;
    TextView reffersearning,refercount;
    /**
     * Factory that attaches an empty argument bundle, since the fragment reads no arguments.
     */
    public static MyRefferals newInstance(){

        Bundle args = new Bundle();

        MyRefferals fragment = new MyRefferals();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.myrefs,container,false);

        // The count and earnings views are looked up only in the non-empty branch, so with an
        // empty list their texts stay as the layout defines them and no adapter is attached.
        if(User.referlist.size() == 0){
            view.findViewById(R.id.notfound).setVisibility(View.VISIBLE);
        }
        else {
            referlistitem = view.findViewById(R.id.referlistitem);
            ReferListAdapter adapter = new ReferListAdapter(getContext());
            referlistitem.setAdapter(adapter);
            reffersearning = view.findViewById(R.id.reffersearning);
            refercount = view.findViewById(R.id.refferscount);
            refercount.setText(String.valueOf(User.referlist.size()));
            // Earnings are a flat 100 per entry, computed as an int: for example 3 entries give
            // 300.
            int earnigs = 100 * User.referlist.size();
            reffersearning.setText(String.valueOf(earnigs));
        }

        return view;
    }
}
