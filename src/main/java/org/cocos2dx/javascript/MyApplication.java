/*
 * Application entry point that Android runs before any activity. It stores itself in a static
 * field, starts the ThinkingData manager with the application, then calls AdTotalRevenueUtil.init.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import org.cocos2dx.javascript.manager.ThinkingDataMgr;
import org.cocos2dx.javascript.util.AdTotalRevenueUtil;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ThinkingDataMgr.getInstance().init(this);
        AdTotalRevenueUtil.init();
    }
}
