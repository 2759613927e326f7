/*
 * Tests the Wallet tab for the seeded demo-user: its figures and transactions, cashing out through
 * the backend's pay endpoint and its refusals, and choosing a payment method that must be kept on
 * the backend. openWallet must run first, since it sets home.
 */
package com.zalrevio.earncashfastnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrevio.earncashfastnow.fragments.Wallet;
import com.zalrevio.earncashfastnow.model.PayData;
import com.zalrevio.earncashfastnow.model.Transactions;
import com.zalrevio.earncashfastnow.model.User;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends RunningApp {
    HomeActivity home;

    View openWallet() {
        home = startHome();
        ((TabLayout) home.findViewById(R.id.hometabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling after the tab is selected lets the Wallet fragment's view and its static fields
        // exist before the test reads them.
        return home.tabs[3].getView();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    void clickCashout() {
        Wallet.cashout.performClick();
        // The pay reply comes from the backend's thread, so this polls until the app's own dialog
        // class is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.zalrevio.earncashfastnow.dialogs.InnerDialogs);
    }

    @Test
    public void walletShowsMethodPointsThresholdAndTransactions() {
        View wallet = openWallet();
        assertEquals("PayPal", text(Wallet.methodname));
        assertEquals("demo@example.com", text(Wallet.methodemail));
        assertEquals("1250 = ", text(Wallet.points));
        // 1250 points at rate 100 is 12.5, shown as $12, and 12 against the $5 minimum is 240%.
        assertEquals("$12", text(Wallet.usd));
        assertEquals("Paid if the total is at least $5", text(Wallet.atleast));
        assertEquals("You've reached 240% of your payment threshold", text(Wallet.reachtext));
        assertEquals(View.VISIBLE, Wallet.cashout.getVisibility());
        RecyclerView transactions = wallet.findViewById(R.id.transactions);
        assertEquals(2, transactions.getAdapter().getItemCount());
        transactions.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first seeded transaction must open nothing, while the second shows its rejection
        // reason.
        assertEquals(null, ShadowDialog.getLatestDialog());
        transactions.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("The payout email does not match an account",
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    }

    @Test
    public void cashoutShowsFromTheMinimumOnAndNoTransactionsShowTheNote() throws Exception {
        // Set before the wallet opens, so the app loads 499 points and no transactions; 499 points
        // is $4 at rate 100, below the $5 minimum.
        backend.user("demo-user").put("points", 499).put("transactions", new JSONArray());
        View wallet = openWallet();
        assertEquals(View.GONE, Wallet.cashout.getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.trans).getVisibility());
        // Setting User.points and calling update() skips the backend; 500 points is exactly $5, so
        // the button must show.
        User.points = 500;
        Wallet.update();
        assertEquals(View.VISIBLE, Wallet.cashout.getVisibility());
    }

    @Test
    public void cashoutEmptiesPointsAndRefreshShowsThePendingTransaction() throws Exception {
        openWallet();
        // pay gives 1250 / 100 = 12 dollars, appends a transaction with status 1 and sets the
        // stored points to 0, which the app must mirror.
        clickCashout();
        assertEquals("Refresh", dialogText(R.id.button));
        assertEquals(0, User.points);
        assertEquals("0", text(home.findViewById(R.id.coins)));
        assertEquals(0, backend.user("demo-user").getInt("points"));
        clickDialogButton();
        // Refresh opens the splash screen, which then opens home again with the reloaded record.
        startNext(startNext(home, SplashActivity.class), HomeActivity.class);
        assertEquals(0, User.points);
        // Index 2, because pay appended after the two seeded transactions.
        Transactions pending = User.transactions.get(2);
        assertEquals(1, pending.getStatus());
        assertEquals(12, pending.getUsd());
        assertEquals("PayPal", pending.getPayout_method());
    }

    @Test
    public void cashoutRefusedOrUnreachableShowsTheError() throws Exception {
        openWallet();
        // Only the backend's record drops, so pay computes 100 / 100 = $1, under the $5 minimum,
        // while the app keeps 1250.
        backend.user("demo-user").put("points", 100);
        clickCashout();
        assertEquals("You need at least $5 to cash out.", dialogText(R.id.message));
        clickDialogButton();
        assertEquals(1250, User.points);
        backend.stop();
        clickCashout();
        assertTrue(dialogText(R.id.message).startsWith("Something went wrong"));
    }

    @Test
    public void paymentMethodNeedsAnEmailThenShowsInWalletAndIsKept() throws Exception {
        openWallet().findViewById(R.id.paymentmethod).performClick();
        Payment_Method methods = startNext(home, Payment_Method.class);
        RecyclerView list = methods.findViewById(R.id.methods);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is expected to be Amazon Gift Card; pressing OK with the email field empty must
        // leave PayPal chosen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter your payout email", ShadowToast.getTextOfLatestToast());
        assertEquals("PayPal", User.payment_method);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText email = (EditText) ((FrameLayout) ask.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        email.setText("me@example.com");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(methods.isFinishing());
        assertEquals("Amazon Gift Card", text(Wallet.methodname));
        assertEquals("me@example.com", text(Wallet.methodemail));
        // Amazon's minimum is 20, and 12 dollars is below it, so cashout hides.
        assertEquals(20, PayData.mimum_cashout);
        assertEquals(View.GONE, Wallet.cashout.getVisibility());
        waitFor(() -> stored("payment_email").equals("me@example.com"));

        startHome();
        assertEquals("Amazon Gift Card", User.payment_method);
        assertEquals("me@example.com", User.payment_email);
    }
}
