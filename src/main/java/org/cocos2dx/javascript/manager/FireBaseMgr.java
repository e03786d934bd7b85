/*
 * Sends events to Firebase Analytics through a lazily created singleton. init stores the activity
 * and gets the analytics instance. Each logEvent overload packs at most one key/value into a
 * Bundle and passes it to analytics.a, so init has to run before any logging.
 */
package org.cocos2dx.javascript.manager;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.a_2;

import org.cocos2dx.javascript.util.LogUtil;

// fire base 统计框架
public class FireBaseMgr {

    private static FireBaseMgr instance;

    private FireBaseMgr() {}

    public static FireBaseMgr getInstance() {
        if (instance == null) instance = new FireBaseMgr();

        return instance;
    }

    private Activity activity = null;
    private a_2 remoteConfig = null;
    private FirebaseAnalytics analytics = null;

    public void init(Activity activity) {
        LogUtil.log("fireBase init");

        this.activity = activity;

        analytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Passes null in place of a Bundle.
     */
    public void logEvent(String eventName) {
        analytics.a(eventName, null);
    }

    /**
     * The int, String and float overloads differ only in the Bundle put method, so each value
     * keeps its own type.
     */
    public void logEvent(String eventName, String key, int value) {

        Bundle bundle = new Bundle();
        bundle.putInt(key, value);

        analytics.a(eventName, bundle);
    }

    public void logEvent(String eventName, String key, String value) {

        Bundle bundle = new Bundle();
        bundle.putString(key, value);

        analytics.a(eventName, bundle);
    }
    public void logEvent(String eventName, String key, float value) {

        Bundle bundle = new Bundle();
        bundle.putFloat(key, value);

        analytics.a(eventName, bundle);
    }

    public void logEvent(String eventName, Bundle bundle) {
        analytics.a(eventName, bundle);
    }

}
