/*
 * Reads and writes typed values in the app's default SharedPreferences, looking the preferences up
 * again on each call. Setters write with commit(), which writes synchronously on the calling
 * thread, and getters return the given default when the key is absent. getUUID builds on hasKey,
 * takeString and setString to keep one random identifier per install.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public class StorageUtil {

    /**
     * The first call generates a random UUID and stores it, and later calls return the stored one.
     * The default passed to takeString is reached only when the key already exists.
     */
    public static String getUUID(Context context) {
        String uuid;
        if (StorageUtil.hasKey(context, "UUID")) {
            uuid = StorageUtil.takeString(context, "UUID", "UUID");
        } else {
            uuid = UUID.randomUUID().toString();
            StorageUtil.setString(context, "UUID", uuid);
        }


        return uuid;
    }

    /**
     * True for a value of any type stored under the key.
     */
    public static boolean hasKey(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.contains(key);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() returns only after the value has been written, so a read right after sees it.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void setFloat(Context context, String key, float value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putFloat(key, value).commit();
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt(key, value).commit();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putLong(key, value).commit();
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString(key, value).commit();
    }

    public static boolean takeBoolean(Context context, String key, boolean defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Returns a boxed Float, which callers assigning to float unbox.
     */
    public static Float takeFloat(Context context, String key, float defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getFloat(key, defValue);
    }

    public static int takeInt(Context context, String key, int defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(key, defValue);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type, so each key
     * must keep one type, for example TotalRevDate always long.
     */
    public static long takeLong(Context context, String key, long defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong(key, defValue);
    }

    public static String takeString(Context context, String key, String defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defValue);
    }

}
