package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import g.h_2;
import g.i;
import g.j_2;
import g.k;
import g.l_2;
import g.m_2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the Google Play Billing client under its shrunk name: a store whose products come
 * from catalogue.json beside this file. Every answer arrives on the main looper. It answers
 * unpaid: a launched flow ends with nothing bought, and nothing is owned.
 */
public class a_2 {
    private static final String TAG = "Billing";
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    /** The purchases this device owns: none, as nothing is ever paid here. */
    static final List<Purchase> owned = new ArrayList<>();

    final k purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private a_2(k purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder d(Context context) {
        return new Builder();
    }

    public static class Builder {
        private k listener;

        public Builder c(k listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are allowed; nothing to set here. */
        public Builder b() {
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }

    /** Starts the connection. */
    public void h(g.d_2 listener) {
        Log.d(TAG, "startConnection");
        mainHandler.post(() -> listener.a(new d_2(OK)));
    }

    /** Queries product details from the catalogue. */
    public void e(f_2 params, h_2 listener) {
        List<e_2> found = new ArrayList<>();
        for (f_2.b_2 product : params.products) {
            for (e_2 details : catalogue()) {
                if (details.b().equals(product.productId) && details.c().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        Log.d(TAG, "queryProductDetails " + params + " found " + found.size());
        mainHandler.post(() -> listener.a(new d_2(OK), found));
    }

    /** Queries the owned purchases of a type. */
    public void g(m_2 params, j_2 listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            for (e_2 details : catalogue()) {
                if (details.c().equals(params.c()) && purchase.b().contains(details.b())) purchases.add(purchase);
            }
        }
        Log.d(TAG, "queryPurchases " + params.c() + " owned " + purchases.size());
        mainHandler.post(() -> listener.a(new d_2(OK), purchases));
    }

    /** Queries the purchase history of a type: nothing was ever bought. */
    public void f(l_2 params, i listener) {
        Log.d(TAG, "queryPurchaseHistory " + params.c());
        mainHandler.post(() -> listener.a(new d_2(OK), new ArrayList<>()));
    }

    /** Launches the purchase flow; the user leaves it without paying. */
    public d_2 c(Activity activity, c_2 params) {
        Log.d(TAG, "launchBillingFlow " + params);
        mainHandler.post(() -> purchasesUpdatedListener.a(new d_2(USER_CANCELED), null));
        return new d_2(OK);
    }

    /** Consumes a purchase. */
    public void b(g.e_2 params, g.f_2 listener) {
        Log.d(TAG, "consume " + params.c());
        mainHandler.post(() -> listener.a(new d_2(OK), params.c()));
    }

    /** Acknowledges a purchase. */
    public void a(g.a_2 params, g.b_2 listener) {
        Log.d(TAG, "acknowledge " + params.c());
        mainHandler.post(() -> listener.a(new d_2(OK)));
    }

    private static List<e_2> catalogue;

    private static List<e_2> catalogue() {
        if (catalogue != null) return catalogue;
        try (InputStream in = a_2.class.getResourceAsStream("catalogue.json");
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            JSONArray products = new JSONArray(scanner.useDelimiter("\\A").next());
            List<e_2> list = new ArrayList<>();
            for (int n = 0; n < products.length(); n++) {
                list.add(new e_2(products.getJSONObject(n)));
            }
            catalogue = list;
            return list;
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("catalogue.json cannot be read", e);
        }
    }
}
