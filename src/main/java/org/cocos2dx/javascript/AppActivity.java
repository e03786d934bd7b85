/*
 * Main activity: it publishes itself through a static getter and builds a root FrameLayout holding
 * two containers anchored to the bottom edge. Only after the layout is set does it start Firebase,
 * billing and the ad manager, each with this activity. By the time those managers receive the
 * activity, both containers already exist and are attached.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.manager.AdMgr;
import org.cocos2dx.javascript.manager.BillingMgr;
import org.cocos2dx.javascript.manager.FireBaseMgr;

public class AppActivity extends Activity {

    /**
     * Set in onCreate and never cleared. It is null before the first creation and afterwards
     * refers to the most recently created activity.
     */
    private static AppActivity instance;

    public FrameLayout bannerAdLayout;
    public FrameLayout nativeAdLayout;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the managers start, so getInstance already returns this activity during
        // their init calls below.
        instance = this;

        // 广告容器：横幅与原生广告都贴在屏幕底部
        FrameLayout root = new FrameLayout(this);
        bannerAdLayout = new FrameLayout(this);
        root.addView(bannerAdLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        nativeAdLayout = new FrameLayout(this);
        // Both containers sit at the bottom of the same FrameLayout and overlap there.
        // nativeAdLayout is added last, so it is drawn over the banner.
        root.addView(nativeAdLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        // These calls run after setContentView, so the containers are attached when each manager
        // receives the activity.
        FireBaseMgr.getInstance().init(this);
        BillingMgr.getInstance().init(this);
        AdMgr.getInstance().init(this);
    }
}
