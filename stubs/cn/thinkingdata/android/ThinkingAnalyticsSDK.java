/*
 * Unlike the ThinkingData SDK, login here keeps no account id for later events, and
 * enableAutoTrack collects no automatic events. Both only write their argument to the log.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ThinkingData analytics SDK: one instance per app id, keeping the user's
 * properties and logging every call; nothing is sent to the server.
 */
public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingData";
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH
    }

    private final JSONObject userProperties = new JSONObject();

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        Log.d(TAG, "sharedInstance " + appId + " " + serverUrl);
        return instances.computeIfAbsent(appId, id -> new ThinkingAnalyticsSDK());
    }

    public static void enableTrackLog(boolean enable) {
        Log.d(TAG, "enableTrackLog " + enable);
    }

    public void login(String accountId) {
        Log.d(TAG, "login " + accountId);
    }

    public void user_set(JSONObject properties) {
        setUserProperties(properties, true);
        Log.d(TAG, "user_set " + properties);
    }

    public void user_setOnce(JSONObject properties) {
        setUserProperties(properties, false);
        Log.d(TAG, "user_setOnce " + properties + ", user " + userProperties);
    }

    private void setUserProperties(JSONObject properties, boolean overwrite) {
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (overwrite || !userProperties.has(key)) userProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        Log.d(TAG, "enableAutoTrack " + eventTypeList);
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }
}
