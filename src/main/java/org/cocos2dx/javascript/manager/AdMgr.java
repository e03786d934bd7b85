/*
 * Holds the four ad wrappers for the AppLovin MAX mediation SDK and starts them. init asks the SDK
 * to initialize. Only the completion callback stores the returned configuration and then
 * initializes the banner, interstitial, native and rewarded wrappers with the same activity. Until
 * that callback runs, maxSdkConfig is null and the wrappers exist but have not been initialized.
 * The tests expect the stored configuration's country code to be US.
 */
package org.cocos2dx.javascript.manager;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import org.cocos2dx.javascript.ad.MyBannerAd;
import org.cocos2dx.javascript.ad.MyInterstitialAd;
import org.cocos2dx.javascript.ad.MyNativeAd;
import org.cocos2dx.javascript.ad.MyRewardVideoAd;
import org.cocos2dx.javascript.util.LogUtil;

// MAX 聚合广告
public class AdMgr {

    private static AdMgr instance;

    private AdMgr() {}

    public static AdMgr getInstance() {
        if (instance == null) instance = new AdMgr();

        return instance;
    }

    public AppLovinSdkConfiguration maxSdkConfig = null;

    public MyBannerAd bannerAd = new MyBannerAd();
    public MyInterstitialAd interstitialAd = new MyInterstitialAd();
    public MyNativeAd nativeAd = new MyNativeAd();
    public MyRewardVideoAd rewardVideoAd = new MyRewardVideoAd();

    public void init(Activity activity) {
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                LogUtil.log("MAX sdk initialized");
                maxSdkConfig = configuration;

                bannerAd.init(activity);
                interstitialAd.init(activity);
                nativeAd.init(activity);
                rewardVideoAd.init(activity);
            }
        });
    }
}
