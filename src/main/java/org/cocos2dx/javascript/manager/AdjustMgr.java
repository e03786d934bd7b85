/*
 * Lazily created singleton that reports ad revenue to Adjust. CustomAdRevenueEvent builds an event
 * with the fixed ad revenue token, sets the amount in US dollars and tracks it. For example, a
 * rewarded ad worth 0.006 shows up as that token with revenue 0.006 USD.
 */
package org.cocos2dx.javascript.manager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

// Adjust 归因统计
public class AdjustMgr {

    private static final String AD_REVENUE_EVENT_TOKEN = "YOUR_ADJUST_AD_REVENUE_TOKEN";
    private static AdjustMgr instance;

    private AdjustMgr() {}

    public static AdjustMgr getInstance() {
        if (instance == null) instance = new AdjustMgr();
        return instance;
    }

    // 广告收入，单位美元
    public void CustomAdRevenueEvent(double revenue) {
        AdjustEvent event = new AdjustEvent(AD_REVENUE_EVENT_TOKEN);
        event.setRevenue(revenue, "USD");
        Adjust.trackEvent(event);
    }
}
