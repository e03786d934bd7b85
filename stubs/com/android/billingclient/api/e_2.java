package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing's product details under its shrunk name, made from a catalogue entry:
 * b() the product id, c() its type, a() the one-time offer of an in-app product, d() the offers
 * of a subscription.
 */
public class e_2 {
    private final JSONObject product;

    e_2(JSONObject product) {
        this.product = product;
    }

    public String b() {
        return product.optString("productId");
    }

    public String c() {
        return product.optString("type");
    }

    public a_2 a() {
        return c().equals("inapp") ? new a_2() : null;
    }

    public List<d_2> d() {
        return c().equals("subs") ? Collections.singletonList(new d_2()) : null;
    }

    /** The one-time offer: formatted price, price in micros and currency. */
    public class a_2 {
        public String a() {
            return product.optString("price");
        }

        public long b() {
            return product.optLong("priceAmountMicros");
        }

        public String c() {
            return product.optString("currency");
        }
    }

    /** A pricing phase: formatted price and price in micros. */
    public class b_2 {
        public String a() {
            return product.optString("price");
        }

        public long b() {
            return product.optLong("priceAmountMicros");
        }
    }

    /** The pricing phases of an offer. */
    public class c_2 {
        public List<b_2> a() {
            return Collections.singletonList(new b_2());
        }
    }

    /** A subscription offer: its tag, token and pricing phases. */
    public class d_2 {
        public String a() {
            return product.optString("offerTag");
        }

        public String b() {
            return product.optString("offerToken");
        }

        public c_2 c() {
            return new c_2();
        }
    }
}
