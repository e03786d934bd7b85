/*
 * Thin wrappers over android.util.Log that write debug, warning or error lines under one shared
 * tag, and drop every message when AppConfig.IS_LOG_ON is false.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;

import org.cocos2dx.javascript.config.AppConfig;

public class LogUtil {
    private static String LOG_TAG = "MagicArcher-";

    /**
     * toString() is called on message, so a null message throws NullPointerException whenever
     * logging is on.
     */
    public static void log(Object message) {
        if (!AppConfig.IS_LOG_ON) {
            return;
        }

        Log.d(LOG_TAG, message.toString());
    }

    public static void warn(Object message) {
        if (!AppConfig.IS_LOG_ON) {
            return;
        }

        Log.w(LOG_TAG, message.toString());
    }

    public static void error(Object message) {
        if (!AppConfig.IS_LOG_ON) {
            return;
        }

        Log.e(LOG_TAG, message.toString());
    }
}
