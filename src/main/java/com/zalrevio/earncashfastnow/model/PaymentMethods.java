/*
 * Read-only payout method built from one element of the paymentmethods array. minimum is the
 * cashout floor that PayData copies.
 */
package com.zalrevio.earncashfastnow.model;

public class PaymentMethods {
    String name, icon;
    int minimum;

    public PaymentMethods(String name, String icon, int minimum) {
        this.name = name;
        this.icon = icon;
        this.minimum = minimum;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getMinimum() {
        return minimum;
    }
}
