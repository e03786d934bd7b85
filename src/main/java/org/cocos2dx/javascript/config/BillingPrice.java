/*
 * Lazily created singleton that maps in-app product ids to fixed US-dollar prices. The map is
 * public, and an id without an entry gives null from get.
 */
package org.cocos2dx.javascript.config;

import java.util.HashMap;
import java.util.Map;

// 内购商品的美元价格
public class BillingPrice {
    private static BillingPrice instance;

    public Map<String, Double> price = new HashMap<>();

    private BillingPrice() {
        price.put("coins_small", 0.99);
        price.put("coins_large", 4.99);
    }

    public static BillingPrice getInstance() {
        if (instance == null) instance = new BillingPrice();
        return instance;
    }
}
