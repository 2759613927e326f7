/*
 * Static holder of the loaded user's state, which screens read directly.
 */
package com.zalrevio.earncashfastnow.model;

import java.util.ArrayList;

/**
 * The signed-in user, filled by SplashActivity. The lists are created once: adapters keep these
 * list objects, so a reload clears and refills them.
 */
public class User {
    /**
     * Strings start empty and ints start at 0 until SplashActivity.fill runs. Writers such as
     * Payment_Method change only this in-memory copy.
     */
    public static String uid = "", refer_code = "", daily_checkin = "", payment_method = "", payment_email = "";
    public static int points, exchangerate;

    /**
     * final fixes only the references; the contents change on every load.
     */
    public static final ArrayList<History> history = new ArrayList<>();
    public static final ArrayList<PaymentMethods> paymentmethods = new ArrayList<>();
    public static final ArrayList<ReferList> referlist = new ArrayList<>();
    public static final ArrayList<TopModel> leadboard = new ArrayList<>();
    public static final ArrayList<Transactions> transactions = new ArrayList<>();
}
