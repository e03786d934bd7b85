/*
 * Wraps one AppLovin MAX banner. init creates it, adds it to the activity's banner layout, loads
 * it and leaves it invisible. show makes it visible on the UI thread, and hide makes it invisible
 * again and, once the banner has been shown at least once, reloads it so the next show displays a
 * newer ad. init must run first, because until then adView is null and show and hide do nothing.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.config.AdConfig;
import org.cocos2dx.javascript.util.LogUtil;

public class MyBannerAd {
    private MaxAdView adView;
    /**
     * Becomes true on the first show and is never set back to false here, so every hide after that
     * point triggers a reload.
     */
    private boolean hasShown = false;
    public MyBannerAd() {
    }

    public void hide() {
        if (adView != null) {
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.INVISIBLE);

                    // Skips the reload while the banner has never been shown, as in the hide call
                    // at the end of init, so the load started there is not repeated.
                    if(!hasShown){
                        return;
                    }
                    
                    adView.loadAd();
                }
            });
        }
    }

    public void init(Activity activity) {
        adView = new MaxAdView(AdConfig.MAX_BANNER_AD_ID, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                LogUtil.log("BannerAd Expanded");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                LogUtil.log("BannerAd Collapsed");
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                LogUtil.log("BannerAd Loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.log("BannerAd Displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogUtil.log("BannerAd Hidden");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogUtil.log("BannerAd Clicked");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtil.log("BannerAd Display Failed");
            }
        });

        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {

            }
        });

        // Both values are pixels: the banner spans the parent's width, is 200 px high and keeps an
        // 80 px bottom margin.
        int height = 200;

        // Stretch to the width of the screen
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        params.setMargins(0, 0, 0, 80);
        adView.setLayoutParams(params);

        // Add MaxAdView to view
        AppActivity.getInstance().bannerAdLayout.addView(adView);

        // Load the ad
        adView.loadAd();

        // The banner starts hidden: hide posts to the UI thread, sets the view invisible and
        // returns before reloading because hasShown is still false.
        hide();
    }

    public void show() {
        if (adView != null) {
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hasShown = true;
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
