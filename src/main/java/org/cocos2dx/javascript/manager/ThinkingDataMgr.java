/*
 * Holds the ThinkingAnalyticsSDK instance created in init and sends events and user properties
 * through it. init has to run before logEvent or SetFirstPaidTime, which call sdk without a null
 * check. SetUserProp2ThinkingData is the only method that returns quietly when sdk is null. The
 * logEvent overloads wrap a single key/value, or take a prepared JSONObject, and call track.
 */
package org.cocos2dx.javascript.manager;

import android.app.Application;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.cocos2dx.javascript.config.AppConfig;
import org.cocos2dx.javascript.util.StorageUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingDataMgr {

    private static final String TAG = "ThinkingDataMgr";
    private static ThinkingDataMgr instance;

    private ThinkingDataMgr() {}

    public static ThinkingDataMgr getInstance() {
        if (instance == null) instance = new ThinkingDataMgr();
        return instance;
    }


    /**
     * value.toString() runs before the sdk check, so value must be non-null even before init. A
     * JSONException is rethrown unchecked, whereas the logEvent overloads print it and drop the
     * event.
     */
    public void SetUserProp2ThinkingData(String key,Object value) {
        Log.d(TAG,key+":"+value.toString());
        if(sdk == null) return;
        JSONObject user_pro = new JSONObject();
        try {
            user_pro.put(key, value);
            sdk.user_set(user_pro);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Null until init assigns it.
     */
    private ThinkingAnalyticsSDK sdk = null;
    public void init(Application application) {
        // The shared instance is built from the configured id and server URL, then logs in with
        // the UUID from StorageUtil.
        sdk = ThinkingAnalyticsSDK.sharedInstance(application, AppConfig.THINKING_DATA_ID, AppConfig.THINKING_DATA_SERVER_URL);
        sdk.login(StorageUtil.getUUID(application));
        //全埋点
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        sdk.enableAutoTrack(eventTypeList);
        // Turns on the SDK's own track logging.
        ThinkingAnalyticsSDK.enableTrackLog(true);
    }

    // Called at each successful payment; user_setOnce keeps the first.
    public void SetFirstPaidTime() {
        // SimpleDateFormat uses the device's default time zone, so the stored string is local
        // time.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONObject properties = new JSONObject();
        //用户首日付款时间
        try {
            properties.put("FirstPaidTime", format.format(new Date()));
            sdk.user_setOnce(properties);

        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * Tracks the event with no properties.
     */
    public void logEvent(String eventName) {
        sdk.track(eventName);
    }

    /**
     * An exception from put or track is printed and the event dropped.
     */
    public void logEvent(String eventName, String key, int value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);

            sdk.track(eventName,properties);



        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    public void logEvent(String eventName, String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
            sdk.track(eventName,properties);
        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * A NaN or infinite float makes JSONObject.put throw, so that event is never tracked.
     */
    public void logEvent(String eventName, String key, float value) {

        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
            sdk.track(eventName,properties);

        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * Passes the caller's object straight to track.
     */
    public void logEvent(String eventName, JSONObject properties) {

        sdk.track(eventName,properties);
    }

}
