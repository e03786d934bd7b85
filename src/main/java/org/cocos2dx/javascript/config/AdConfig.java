/*
 * Ad unit ids used for the MAX banner and native ads.
 */
package org.cocos2dx.javascript.config;

public class AdConfig {
    public static final String MAX_BANNER_AD_ID = "YOUR_MAX_BANNER_AD_UNIT_ID";
    public static final String MAX_NATIVE_AD_ID = "YOUR_MAX_NATIVE_AD_UNIT_ID";
}
