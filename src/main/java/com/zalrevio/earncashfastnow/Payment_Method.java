/*
 * Lets the user pick a payout method: the list's adapter gets this activity, and onclick opens a
 * dialog asking for the payout email. On Save the choice is sent to the backend, stored in User
 * and PayData, and shown in Wallet's static views before the screen closes.
 */
package com.zalrevio.earncashfastnow;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrevio.earncashfastnow.adapters.PayMethodsAdapter;
import com.zalrevio.earncashfastnow.apirequests.ApiController;
import com.zalrevio.earncashfastnow.fragments.Wallet;
import com.zalrevio.earncashfastnow.model.PayData;
import com.zalrevio.earncashfastnow.model.User;

/**
 * Lists the payment methods; a pick asks for the payout email and saves both.
 */
public class Payment_Method extends AppCompatActivity {
    ApiController apiController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_method);
        apiController = new ApiController(this);
        RecyclerView methods = findViewById(R.id.methods);
        methods.setAdapter(new PayMethodsAdapter(this));
    }

    /**
     * Builds a fresh input field on each call. name is both the dialog title and the value saved
     * as payment_method.
     */
    public void onclick(String name) {
        EditText email = new EditText(this);
        email.setHint("Your " + name + " email");
        new AlertDialog.Builder(this).setTitle(name).setView(email).setPositiveButton("Save", (dialog, which) -> {
            String value = email.getText().toString().trim();
            // A blank entry only shows a toast. The dialog still closes on the button press and
            // nothing is saved.
            if (value.isEmpty()) {
                Toast.makeText(this, "Please enter your payout email", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends two separate update requests whose results are ignored. The local state below
            // changes even if either request fails.
            apiController.updatetasks(User.uid, "payment_method", name);
            apiController.updatetasks(User.uid, "payment_email", value);
            User.payment_method = name;
            User.payment_email = value;
            // Must run before the icon load below, because it sets PayData.icon from the matching
            // method.
            PayData.select(name);
            // Wallet's static views must already exist, which HomeActivity ensures by adding every
            // tab at start.
            Wallet.methodname.setText(name);
            Wallet.methodemail.setText(value);
            Glide.with(Wallet.methodicon).load(PayData.icon).into(Wallet.methodicon);
            Wallet.update();
            finish();
        }).show();
    }
}
