package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's full-screen ads: a load fills on the main looper, and a shown ad
 * plays through (displayed, revenue paid, hidden).
 */
abstract class MaxFullscreenAd {
    static final String TAG = "AppLovin";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd readyAd;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Every load here fills, so onAdLoadFailed is never called, unlike AppLovin MAX, where a load
     * can fail.
     */
    public void loadAd() {
        Log.d(TAG, "loadAd " + format.getLabel() + " " + adUnitId);
        mainHandler.post(() -> {
            readyAd = new MaxAd(adUnitId, format);
            listener.onAdLoaded(readyAd);
        });
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void showAd() {
        MaxAd ad = readyAd;
        readyAd = null;
        Log.d(TAG, "showAd " + ad);
        // Display, revenue and hide all run in one posted task with no time on screen, unlike
        // AppLovin MAX, which calls onAdHidden only once the user closes the ad.
        mainHandler.post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError(-1, "No ad is ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
            play(ad);
            listener.onAdHidden(ad);
        });
    }

    /** What the ad does between its display and its close. */
    void play(MaxAd ad) {
    }
}
