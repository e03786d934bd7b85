/*
 * Drives the four ad wrappers held by AdMgr after a full app start, then counts log lines under
 * the AppLovin, Cocos, ThinkingData, Adjust and Firebase tags. Listeners are read by reflection
 * from the wrappers' private SDK objects, so load and display failures can be raised by hand. The
 * main looper is idled, or moved forward in time, to run posted work and timed retries.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

import org.cocos2dx.javascript.AppTestBase;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.manager.AdMgr;
import org.cocos2dx.javascript.util.StorageUtil;
import org.junit.Test;

public class AdsTest extends AppTestBase {
    @Test
    public void bannerHiddenUntilShownAndReloadedByHideAfterShow() throws Exception {
        // The banner view is the first child of the banner container. After start it is expected
        // to be invisible while one BANNER load has already been requested.
        View banner = activity.bannerAdLayout.getChildAt(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(1, count("AppLovin", "loadAd BANNER"));

        AdMgr.getInstance().bannerAd.show();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Hiding after a show is expected both to hide the view and to request a new BANNER load,
        // bringing the count to 2.
        AdMgr.getInstance().bannerAd.hide();
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(2, count("AppLovin", "loadAd BANNER"));
    }

    @Test
    public void interstitialShowsOnlyWhenReadyAndReloadsAfterClose() {
        // Two show calls in a row, but only one display and one close are expected; the test
        // expects the second call to be skipped as not ready. The reload after close brings the
        // INTER load count to 2.
        AdMgr.getInstance().interstitialAd.show();
        AdMgr.getInstance().interstitialAd.show();
        idle();
        assertEquals(1, count("MagicArcher-", "InterstitialAd Displayed"));
        assertEquals(1, count("MagicArcher-", "InterstitialAd Hidden"));
        assertEquals(2, count("AppLovin", "loadAd INTER"));
    }

    @Test
    public void interstitialReloadsAfterFailedDisplayAndThreeSecondsAfterFailedLoad() throws Exception {
        // Two reflective lookups: first the wrapper's private interstitialAd, then that object's
        // listener field. Both are found along the class hierarchy.
        MaxAdListener listener = (MaxAdListener) field(field(AdMgr.getInstance().interstitialAd, "interstitialAd"), "listener");
        // A display failure is expected to reload at once, before any idle, raising the load count
        // from 1 to 2.
        listener.onAdDisplayFailed(null, new MaxError(-1, "display failed"));
        assertEquals(2, count("AppLovin", "loadAd INTER"));

        listener.onAdLoadFailed("id", new MaxError(204, "no fill"));
        // A failed load is retried after a delay. At 2900 ms the count is still 2; the extra 100
        // ms reaches 3000 ms and produces the third load.
        idleFor(2900);
        assertEquals(2, count("AppLovin", "loadAd INTER"));
        idleFor(100);
        assertEquals(3, count("AppLovin", "loadAd INTER"));
    }

    @Test
    public void nativeAdTakesThirtyPercentShowsWhenLoadedAndIsReplacedAfterHide() {
        // The expected height is 30% of the screen, truncated to int. For example, 1001 pixels
        // times 0.3 is 300.3, stored as 300.
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals((int) (screenHeight * 0.3), activity.nativeAdLayout.getLayoutParams().height);
        assertEquals(View.INVISIBLE, activity.nativeAdLayout.getVisibility());

        AdMgr.getInstance().nativeAd.show();
        idle();
        assertEquals(View.VISIBLE, activity.nativeAdLayout.getVisibility());

        // After hide, the container is expected to be invisible again and one AppLovin line to end
        // in ", kept true". A second NATIVE load should be requested, and the container should
        // still hold exactly one child, so the old view is replaced rather than joined.
        AdMgr.getInstance().nativeAd.hide();
        idle();
        assertEquals(View.INVISIBLE, activity.nativeAdLayout.getVisibility());
        assertEquals(1, count("AppLovin", ", kept true"));
        assertEquals(2, count("AppLovin", "loadAd NATIVE"));
        assertEquals(1, activity.nativeAdLayout.getChildCount());
    }

    @Test
    public void nativeAdRetriesThreeSecondsAfterFailedLoad() throws Exception {
        MaxNativeAdListener listener = (MaxNativeAdListener) field(field(AdMgr.getInstance().nativeAd, "maxNativeAdLoader"), "listener");
        listener.onNativeAdLoadFailed("id", new MaxError(204, "no fill"));
        // An idle of exactly 3000 ms is expected to be enough for the retry to run.
        idleFor(3000);
        assertEquals(2, count("AppLovin", "loadAd NATIVE"));
    }

    @Test
    public void rewardAdRewardsTheGameAndReportsItsRevenue() {
        // One rewarded show is expected to tell the game true and to track show and end events
        // tagged with the placement string and ad type 2. It should report 0.006 to ThinkingData
        // with country US, to Adjust in USD and to Firebase, and add 0.006 to the stored
        // TotalRevenue.
        AdMgr.getInstance().rewardVideoAd.show("level_end");
        idle();
        assertEquals(1, count("Cocos", "evalString CocosCaller.afterShowVideoAd(true)"));
        assertEquals(1, count("ThinkingData", "track s_ad_imp_show {\"ad_tag\":\"level_end\",\"ad_type\":\"2\"}"));
        assertEquals(1, count("ThinkingData", "track s_ad_imp_end {\"ad_tag\":\"level_end\""));
        assertEquals(1, count("ThinkingData", "\"value\":0.006,\"af_county\":\"US\""));
        assertEquals(1, count("Adjust", "trackEvent YOUR_ADJUST_AD_REVENUE_TOKEN revenue 0.006 USD"));
        assertEquals(1, count("Firebase", "logEvent Ad_Impression_Revenue"));
        // 0.006 stays below the one-cent threshold shown in AnalyticsTest, so the total is kept in
        // storage rather than reported and reset.
        assertEquals(0.006f, StorageUtil.takeFloat(MyApplication.getInstance(), "TotalRevenue", 0f), 1e-6f);
    }

    @Test
    public void rewardAdAskedBeforeReadyIsShownByTheNextLoad() {
        // The second call comes before any ad has been shown or reloaded. Both are still expected
        // to show, giving two rewards and two showAd lines.
        AdMgr.getInstance().rewardVideoAd.show("a");
        AdMgr.getInstance().rewardVideoAd.show("b");
        idle();
        assertEquals(2, count("Cocos", "afterShowVideoAd(true)"));
        assertEquals(2, count("AppLovin", "showAd REWARDED"));
    }

    @Test
    public void rewardAdClosedWithoutRewardOrFailedDisplayTellsTheGameFalseAndReloads() throws Exception {
        MaxAdListener listener = (MaxAdListener) field(field(AdMgr.getInstance().rewardVideoAd, "rewardedAd"), "listener");
        // Hiding with no prior reward is expected to send false to the game, and a display failure
        // sends false again. The start load plus the two reloads bring the REWARDED load count to
        // 3.
        listener.onAdHidden(new MaxAd("id", MaxAdFormat.REWARDED));
        assertEquals(1, count("Cocos", "evalString CocosCaller.afterShowVideoAd(false)"));

        listener.onAdDisplayFailed(null, new MaxError(-1, "display failed"));
        assertEquals(2, count("Cocos", "evalString CocosCaller.afterShowVideoAd(false)"));
        assertEquals(3, count("AppLovin", "loadAd REWARDED"));
    }
}
