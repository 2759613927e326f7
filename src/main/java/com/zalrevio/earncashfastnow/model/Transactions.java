/*
 * Read-only payout record built from the transactions array; usd and status are ints.
 */
package com.zalrevio.earncashfastnow.model;

public class Transactions {
    String id, payout_method, date, rejected;
    int usd, status;

    /**
     * rejected comes last even though it is a string like the first three, so the argument order
     * must match SplashActivity's call.
     */
    public Transactions(String id, String payout_method, String date, int usd, int status, String rejected) {
        this.id = id;
        this.payout_method = payout_method;
        this.date = date;
        this.usd = usd;
        this.status = status;
        this.rejected = rejected;
    }

    public String getId() {
        return id;
    }

    public String getPayout_method() {
        return payout_method;
    }

    public String getDate() {
        return date;
    }

    public int getUsd() {
        return usd;
    }

    public int getStatus() {
        return status;
    }

    public String getRejected() {
        return rejected;
    }
}
