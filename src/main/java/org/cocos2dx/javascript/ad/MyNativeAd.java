/*
 * Manages one AppLovin MAX native ad inside the activity's native ad layout. init sizes that
 * container to 30% of the screen height, hides it and starts loading. Each loaded ad replaces the
 * previous one inside the still-hidden container, and show reveals it. hide hides the container
 * again and, if the current ad was revealed, destroys it and loads a fresh one. init must run
 * before hide, since hide uses the container without a null check.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.config.AdConfig;
import org.cocos2dx.javascript.util.LogUtil;
import org.cocos2dx.javascript.util.ThreadPool;

public class MyNativeAd {

    private MaxNativeAdLoader maxNativeAdLoader = null;
    /**
     * Holds the ad whose view is in the container; it is null before the first load and between a
     * hide that destroys it and the next successful load.
     */
    private MaxAd myMaxAd = null;

    private FrameLayout nativeAdContainer = null;
    private float screenHeight = 0;

    /**
     * Reset to false by each load and set to true by show, so hide replaces only an ad that has
     * actually been revealed.
     */
    private boolean hasShown = false;

    public MyNativeAd() {
    }

    public void hide() {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAdContainer.setVisibility(View.INVISIBLE);

                if(myMaxAd == null){
                    return;
                }

                if(!hasShown){
                    return;
                }

                maxNativeAdLoader.destroy(myMaxAd);
                myMaxAd = null;
                maxNativeAdLoader.loadAd();
            }
        });
    }

    public void init(Activity activity) {
        LogUtil.log("Native ad load");
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

        nativeAdContainer = AppActivity.getInstance().nativeAdLayout;
        ViewGroup.LayoutParams layoutParams = nativeAdContainer.getLayoutParams();
        // Height in pixels, truncated: on a 2400 px tall screen the container is set to 720 px.
        layoutParams.height = (int) (screenHeight * 0.3);
        nativeAdContainer.setLayoutParams(layoutParams);

        nativeAdContainer.setVisibility(View.INVISIBLE);

        maxNativeAdLoader = new MaxNativeAdLoader(AdConfig.MAX_NATIVE_AD_ID, activity);

        maxNativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {

            }
        });

        maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                LogUtil.log("Native ad load success");
                // Destroys the ad being replaced before storing the new one, so only one loaded ad
                // is held at a time.
                if (myMaxAd != null) {
                    maxNativeAdLoader.destroy(myMaxAd);
                }

                myMaxAd = ad;
                nativeAdView.setVisibility(View.VISIBLE);
                // Clears the old ad view first, so the container never holds more than one ad
                // view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);

                // The new ad has not been revealed yet, so a hide before the next show keeps it.
                hasShown = false;
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.error("Native ad laod failed ,msg: " + adUnitId + ", err: " + error);
                ThreadPool.getInstance().run(new Runnable() {
                    @Override
                    public void run() {
                        maxNativeAdLoader.loadAd();
                    }
                }, 3000L);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                LogUtil.log("Native ad clicked");
            }
        });

        maxNativeAdLoader.loadAd();
    }

    public void show() {
        // The null check runs on the caller's thread before posting, so a show issued before any
        // ad has loaded is dropped, not deferred.
        if (myMaxAd != null) {
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hasShown = true;

                    nativeAdContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
