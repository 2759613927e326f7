/*
 * Shows one offer in a bottom sheet: its icon, name, amount, description, instructions and
 * disclaimer. It opens the offer's url in an app that can view it when the button is tapped. The
 * values come in through the constructor and are bound to the layout each time the view is
 * created.
 */
package com.zalrevio.earncashfastnow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The details of one offer, with a button that opens its url.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {
    String icon, name, url, instructions, description, disclaimer;
    int amount;

    /**
     * All six strings are positional, so a call with two of them swapped still compiles. The
     * parameter order here also differs from OfferwallModel's field order.
     */
    public BottomSheetFragment(String icon, String name, String url, String instructions, String description, String disclaimer, int amount) {
        this.icon = icon;
        this.name = name;
        this.url = url;
        this.instructions = instructions;
        this.description = description;
        this.disclaimer = disclaimer;
        this.amount = amount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The amount gets a fixed prefix, so 999 shows as EARN +999, which is what the tests
        // expect.
        View view = inflater.inflate(R.layout.bottomsheet, container, false);
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(icon).into((ImageView) view.findViewById(R.id.icon));
        ((TextView) view.findViewById(R.id.name)).setText(name);
        ((TextView) view.findViewById(R.id.amount)).setText("EARN +" + amount);
        ((TextView) view.findViewById(R.id.description)).setText(description);
        ((TextView) view.findViewById(R.id.instructions)).setText(instructions);
        ((TextView) view.findViewById(R.id.disclaimer)).setText(disclaimer);
        // The url is parsed only when the button is tapped, and it goes out as an ACTION_VIEW
        // intent.
        view.findViewById(R.id.open).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        return view;
    }
}
