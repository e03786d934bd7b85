package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Play Billing purchase, read from its JSON: b() the product ids, c() the state
 * (1 purchased, 2 pending), d() the purchase token, f() whether it is acknowledged.
 */
public class Purchase {
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> b() {
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        for (int n = 0; array != null && n < array.length(); n++) {
            ids.add(array.optString(n));
        }
        return ids;
    }

    public int c() {
        return json.optInt("purchaseState") == 0 ? 1 : 2;
    }

    public String d() {
        return json.optString("purchaseToken");
    }

    public boolean f() {
        return json.optBoolean("acknowledged");
    }
}
