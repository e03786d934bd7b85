/*
 * Checks that the event helpers of TakeDataMgr, ThinkingDataMgr and FireBaseMgr log the expected
 * event names and property keys. It also checks AdTotalRevenueUtil: it adds ad revenue to a stored
 * total, logs a Firebase event and resets the total once it reaches one cent, and ignores revenue
 * once the first start date is more than seven days old.
 */
package org.cocos2dx.javascript.manager;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.cocos2dx.javascript.AppTestBase;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.util.AdTotalRevenueUtil;
import org.cocos2dx.javascript.util.StorageUtil;
import org.json.JSONObject;
import org.junit.Test;

public class AnalyticsTest extends AppTestBase {

    @Test
    public void eventsReachThinkingDataAndFirebaseWithKeyAndValue() throws Exception {
        TakeDataMgr.getInstance().takeData("level_start");
        TakeDataMgr.getInstance().takeDataInt("level_win", 3);
        TakeDataMgr.getInstance().takeDataString("shop_open", "main");
        TakeDataMgr.getInstance().takeDataObject("boss", new JSONObject().put("hp", 10));
        ThinkingDataMgr.getInstance().logEvent("speed", "x", 1.5f);
        ThinkingDataMgr.getInstance().SetUserProp2ThinkingData("level", 7);
        // The expected lines show how each helper wraps its value. No properties give an empty
        // object, an int goes under label, a string under valuestr, and a JSON object is passed as
        // is. The plain event also reaches Firebase with null parameters.
        assertEquals(1, count("ThinkingData", "track level_start {}"));
        assertEquals(1, count("Firebase", "logEvent level_start null"));
        assertEquals(1, count("ThinkingData", "track level_win {\"label\":3}"));
        assertEquals(1, count("ThinkingData", "track shop_open {\"valuestr\":\"main\"}"));
        assertEquals(1, count("ThinkingData", "track boss {\"hp\":10}"));
        assertEquals(1, count("ThinkingData", "track speed {\"x\":1.5}"));
        assertEquals(1, count("ThinkingData", "user_set {\"level\":7}"));

        // The int, string and float overloads each put one value under the given key, while a
        // ready Bundle is passed through. The printed Bundle contents show this.
        FireBaseMgr.getInstance().logEvent("a", "k", 2);
        FireBaseMgr.getInstance().logEvent("b", "k", "v");
        FireBaseMgr.getInstance().logEvent("c", "k", 0.5f);
        Bundle bundle = new Bundle();
        bundle.putLong("n", 4L);
        FireBaseMgr.getInstance().logEvent("d", bundle);
        assertEquals(1, count("Firebase", "logEvent a Bundle[{k=2}]"));
        assertEquals(1, count("Firebase", "logEvent b Bundle[{k=v}]"));
        assertEquals(1, count("Firebase", "logEvent c Bundle[{k=0.5}]"));
        assertEquals(1, count("Firebase", "logEvent d Bundle[{n=4}]"));
    }

    @Test
    public void adRevenueTotalIsReportedOnceItReachesOneCentAndThenRestarts() {
        MyApplication app = MyApplication.getInstance();
        // 0.004 is below one cent, so nothing is reported and the stored total becomes 0.004.
        AdTotalRevenueUtil.syncRevenue(0.004);
        assertEquals(0, count("Firebase", "Total_Ads_Revenue_001"));
        assertEquals(0.004f, StorageUtil.takeFloat(app, "TotalRevenue", 0f), 1e-6f);

        // 0.004 + 0.007 = 0.011 reaches one cent, so one Total_Ads_Revenue_001 event is logged and
        // the stored total returns to 0. Reading with a default of 1 proves the key holds 0 rather
        // than being missing.
        AdTotalRevenueUtil.syncRevenue(0.007);
        assertEquals(1, count("Firebase", "logEvent Total_Ads_Revenue_001"));
        assertEquals(0f, StorageUtil.takeFloat(app, "TotalRevenue", 1f), 0f);
    }

    @Test
    public void adRevenueTotalStopsSevenDaysAfterTheFirstStart() {
        MyApplication app = MyApplication.getInstance();
        // Moves the first start date back 8 days, which is 691,200,000 ms. 0.02 would pass the
        // threshold, yet no event is logged and nothing is stored.
        StorageUtil.setLong(app, "TotalRevDate", new java.util.Date().getTime() - 8L * 24 * 60 * 60 * 1000);
        AdTotalRevenueUtil.syncRevenue(0.02);
        assertEquals(0, count("Firebase", "Total_Ads_Revenue_001"));
        assertEquals(0f, StorageUtil.takeFloat(app, "TotalRevenue", 0f), 0f);
    }
}
