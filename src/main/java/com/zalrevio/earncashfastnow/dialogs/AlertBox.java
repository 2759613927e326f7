/*
 * Shows a message dialog with one OK button; the listener runs on OK, and the dialog then closes.
 */
package com.zalrevio.earncashfastnow.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertBox {
    public static void showdialog(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", listener).show();
    }
}
