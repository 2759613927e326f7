/*
 * Builds a dialog from the given icon resource and texts in a fixed layout, ready to be shown.
 */
package com.zalrevio.earncashfastnow.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevio.earncashfastnow.R;

/**
 * A dialog with an icon, a title, a message and one button that runs the listener.
 */
public class InnerDialogs extends Dialog {
    public InnerDialogs(Context context, int icon, String title, String message, String buttonText, View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.innerdialog);
        ((ImageView) findViewById(R.id.icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        Button button = findViewById(R.id.button);
        button.setText(buttonText);
        // The button does not dismiss the dialog by itself, so the listener must call dismiss, as
        // SplashActivity's Retry does.
        button.setOnClickListener(listener);
    }
}
