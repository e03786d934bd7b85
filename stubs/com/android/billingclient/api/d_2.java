package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's result under its shrunk name: b() is the response code, 0 for OK.
 */
public class d_2 {
    private final int responseCode;

    d_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
