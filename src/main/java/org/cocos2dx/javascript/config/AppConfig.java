package org.cocos2dx.javascript.config;

public class AppConfig {
    public static final boolean IS_LOG_ON = true;

    // ThinkingData project (placeholders: the stand-in sends nothing)
    public static final String THINKING_DATA_ID = "YOUR_THINKING_DATA_APP_ID";
    public static final String THINKING_DATA_SERVER_URL = "YOUR_THINKING_DATA_SERVER_URL";

    // Google Play products
    public static final String SUBS_Product_Id = "vip_weekly";
    public static final String[] INAPP_Product_Ids = {"coins_small", "coins_large"};
}
