package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppLovin MAX's native ad loader: a load hands over a new view and ad on the main
 * looper; the loader keeps each ad until it is destroyed.
 */
public class MaxNativeAdLoader {
    private static final String TAG = "AppLovin";

    private final String adUnitId;
    private final Context context;
    private final List<MaxAd> ads = new ArrayList<>();
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd NATIVE " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE);
            ads.add(ad);
            // The view handed over is empty, with none of the ad's assets rendered into it, unlike
            // AppLovin MAX.
            listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            revenueListener.onAdRevenuePaid(ad);
        });
    }

    /**
     * This only drops the ad from the list and logs whether it was there; nothing is released,
     * unlike AppLovin MAX.
     */
    public void destroy(MaxAd ad) {
        Log.d(TAG, "destroy " + ad + ", kept " + ads.remove(ad));
    }
}
