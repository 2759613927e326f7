/*
 * Shows the user's refer code and sends it as plain text to an app that handles text sends.
 */
package com.zalrevio.earncashfastnow.fragments.invitetabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrevio.earncashfastnow.R;
import com.zalrevio.earncashfastnow.model.User;

/**
 * Shows the user's refer code and shares it.
 */
public class InviteFriends extends Fragment {
    /**
     * Takes no arguments, so the fragment depends only on User's static state.
     */
    public static InviteFriends newInstance() {
        return new InviteFriends();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The code is read once when the view is built, so a later change to User.refer_code shows
        // only after the view is recreated.
        View view = inflater.inflate(R.layout.invitefriends, container, false);
        ((TextView) view.findViewById(R.id.refercode)).setText(User.refer_code);
        view.findViewById(R.id.share).setOnClickListener(v -> {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // With refer code DEMO42 the shared text is "DEMO42 Use this refer code and earn 50
            // points", as the test checks.
            share.putExtra(Intent.EXTRA_TEXT, User.refer_code + " Use this refer code and earn 50 points");
            share.setType("text/plain");
            startActivity(share);
        });
        return view;
    }
}
