package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AppLovin MAX SDK's start: nothing is fetched; the configuration, with the
 * device's country code, is handed over on the main looper.
 */
public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        String countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        Log.d("AppLovin", "initializeSdk, country " + countryCode);
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onSdkInitialized(new AppLovinSdkConfiguration(countryCode)));
    }
}
