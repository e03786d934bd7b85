/*
 * Keeps one AppLovin MAX interstitial loaded in the background. init creates it and starts the
 * first load. The listener loads again after a hide, after a display failure and, with a delay,
 * after a load failure, so a ready ad is usually waiting when show is called. show needs init to
 * have run first.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.cocos2dx.javascript.util.LogUtil;
import org.cocos2dx.javascript.util.ThreadPool;

public class MyInterstitialAd {
    private MaxInterstitialAd interstitialAd;

    public MyInterstitialAd() {
    }

    public void init(Activity activity) {
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);

        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {

            }
        });

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                LogUtil.log("InterstitialAd Loaded");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.log("InterstitialAd Load Failed, err: " + error);

                // Interstitial ad failed to load
                // Retry after a fixed delay of 3 seconds
                ThreadPool.getInstance().run(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, 3000L);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.log("InterstitialAd Displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogUtil.log("InterstitialAd Hidden");

                // Interstitial ad is hidden. Pre-load the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogUtil.log("InterstitialAd Clicked");
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                LogUtil.log("InterstitialAd Display Failed, error: " + maxError);
                // Starts a new load right away after a failed display, the same way a hide does,
                // so a later show has an ad to use.
                interstitialAd.loadAd();
            }
        });

        // Load the first ad
        interstitialAd.loadAd();
    }

    /**
     * Does nothing when no ad is ready; the request is not remembered and the caller gets no
     * callback.
     */
    public void show() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
}
