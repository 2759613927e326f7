/*
 * Caches the chosen method's icon and minimum cashout, copied from User.paymentmethods.
 */
package com.zalrevio.earncashfastnow.model;

/**
 * The icon and minimum cashout of the user's chosen payment method.
 */
public class PayData {
    public static String icon = "";
    public static int mimum_cashout;

    public static void select(String method) {
        // There is no break, so with duplicate names the last match wins; with no match both
        // fields stay unchanged.
        for (PaymentMethods m : User.paymentmethods) {
            if (m.getName().equals(method)) {
                icon = m.getIcon();
                mimum_cashout = m.getMinimum();
            }
        }
    }
}
