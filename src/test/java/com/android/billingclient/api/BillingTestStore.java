package com.android.billingclient.api;

import java.util.Collections;

import org.json.JSONException;

/**
 * Test code alone: makes the store own a purchase, or delivers one through the listener the client
 * was built with. The stand-in itself never sells anything.
 */
public class BillingTestStore {

    public static void clear() {
        a_2.owned.clear();
    }

    public static Purchase purchase(String productId, boolean acknowledged) throws JSONException {
        return new Purchase("{\"productIds\":[\"" + productId + "\"],\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":" + acknowledged + "}", "");
    }

    public static void own(Purchase purchase) {
        a_2.owned.add(purchase);
    }

    public static void deliver(a_2 client, Purchase purchase) {
        client.purchasesUpdatedListener.a(new d_2(0), Collections.singletonList(purchase));
    }
}
