/*
 * Drives one AppLovin MAX rewarded ad for the game. init starts loading, and the listener loads
 * again after each hide, after a display failure and, with a delay, after a load failure. show
 * either plays a ready ad or marks a pending request that the next successful load fulfils.
 * isRewardSuccess, set by onUserRewarded, decides what the game is told when the ad closes, and
 * sceneId tags the revenue and impression events logged for that show. init must run before show.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.cocos2dx.javascript.bridge.CocosCaller;
import org.cocos2dx.javascript.manager.AdMgr;
import org.cocos2dx.javascript.manager.AdjustMgr;
import org.cocos2dx.javascript.manager.ThinkingDataMgr;
import org.cocos2dx.javascript.util.AdTotalRevenueUtil;
import org.cocos2dx.javascript.util.LogUtil;
import org.cocos2dx.javascript.util.ThreadPool;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRewardVideoAd {
    private MaxRewardedAd rewardedAd;
    /**
     * True only after onUserRewarded during the current display; it is cleared before every showAd
     * call, so a reward from an earlier ad never carries over.
     */
    private boolean isRewardSuccess = false;
    /**
     * Set when show finds no ready ad; it stays set across failed loads and retries until a load
     * succeeds and onAdLoaded shows the ad.
     */
    private boolean isWaitingForShow = false;
    private Handler handler;

    /**
     * Scene tag for the current show; each show call replaces it, and it is read when the revenue
     * and impression events are built.
     */
    private String sceneId = "default";

    public MyRewardVideoAd() {
    }

    public void init(Activity activity) {
        LogUtil.log("RewardVideoAd init");

        // The no-argument Handler binds to the Looper of the thread running init, so init must be
        // called on a thread that has one.
        handler = new Handler();

        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", activity);

        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
                double revenue = maxAd.getRevenue();

                JSONObject jsObj = new JSONObject();
                try {
                    jsObj.put("ad_platform", maxAd.getNetworkName());
                    jsObj.put("ad_placement", maxAd.getPlacement());
                    jsObj.put("ad_network_placement", maxAd.getNetworkPlacement());
                    jsObj.put("ad_unit_id", maxAd.getAdUnitId());
                    jsObj.put("ad_source", maxAd.getCreativeId());

                    jsObj.put("ad_unit_name", sceneId);
                    jsObj.put("ad_type", "2");
                    jsObj.put("currency", "USD");
                    // org.json rejects NaN and infinite doubles, so such a revenue value makes put
                    // throw; the catch rethrows it unchecked, and the AdjustMgr call below is
                    // skipped.
                    jsObj.put("value", revenue);
                    jsObj.put("af_county", AdMgr.getInstance().maxSdkConfig.getCountryCode());
                    ThinkingDataMgr.getInstance().logEvent("s_ad_revenue", jsObj);

                    // Adjust
                    AdjustMgr.getInstance().CustomAdRevenueEvent(revenue);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                LogUtil.log("RewardVideoAd Loaded");

                // Serves a show request that arrived before any ad was ready. Both flags are
                // cleared first, so the fresh display starts with no reward recorded and later
                // loads do not show again on their own.
                if (isWaitingForShow) {
                    isRewardSuccess = false;
                    isWaitingForShow = false;
                    rewardedAd.showAd();
                    handler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.log("RewardVideoAd Displayed");

                AdTotalRevenueUtil.syncRevenue(ad.getRevenue());
                AdTotalRevenueUtil.LogAdImpressionRevenueEvent(ad);

                // 数数：自定义事件
                JSONObject adProperty = new JSONObject();
                try {
                    adProperty.put("ad_tag", sceneId);
                    adProperty.put("ad_type", "2");
                    ThinkingDataMgr.getInstance().logEvent("s_ad_imp_show", adProperty);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogUtil.log("RewardVideoAd Hidden");

                // Reports the result for the ad that just closed: true only if the user earned the
                // reward during this display.
                if (isRewardSuccess) {
                    CocosCaller.afterShowVideoAd(true);
                } else {
                    CocosCaller.afterShowVideoAd(false);
                }

                // 数数：自定义事件
                JSONObject adProperty = new JSONObject();
                try {
                    adProperty.put("ad_tag", sceneId);
                    adProperty.put("ad_type", "2");
                    ThinkingDataMgr.getInstance().logEvent("s_ad_imp_end", adProperty);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // Rewarded ad is hidden. Pre-load the next ad
                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogUtil.log("RewardVideoAd Clicked");
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                LogUtil.log("RewardVideoAd Rewarded");
                // Rewarded ad was displayed and user should receive the reward
                isRewardSuccess = true;
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                LogUtil.log("RewardVideoAd Started");
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                LogUtil.log("RewardVideoAd Completed");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A pending show request survives this failure because isWaitingForShow stays set,
                // so the retried load shows the ad when it succeeds.
                LogUtil.error("Load rewardVideoAd failed, code: " + error.getCode() + ", msg: " + error.getMessage());

                // Rewarded ad failed to load
                // Retry after a fixed delay of 3 seconds
                ThreadPool.getInstance().run(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd.loadAd();
                    }
                }, 3000L);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Tells the game no reward came, and loads the next ad.
                LogUtil.log("RewardVideoAd Display failed, code: " + error.getCode() + ", msg: " + error.getMessage());
                CocosCaller.afterShowVideoAd(false);
                rewardedAd.loadAd();
            }
        });

        // Load the first rewarded ad
        rewardedAd.loadAd();
    }

    // 显示广告
    public void show(String sceneId) {
        this.sceneId = sceneId;

        // Repeated calls while waiting only overwrite sceneId, so they result in one shown ad,
        // tagged with the last scene id.
        if (rewardedAd.isReady()) {
            isRewardSuccess = false;
            rewardedAd.showAd();
        } else {
            isWaitingForShow = true;
        }
    }
}
