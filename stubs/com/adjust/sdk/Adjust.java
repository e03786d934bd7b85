package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust SDK: logs each tracked event and sends nothing.
 */
public class Adjust {

    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "trackEvent " + event.eventToken + " revenue " + event.revenue + " " + event.currency);
    }
}
