/*
 * Checks what one app start leaves behind, after AppTestBase has rebuilt the managers and launched
 * AppActivity. It looks at the analytics login with the stored UUID, a stored first revenue date,
 * the activity singleton and its ad containers, the MAX country code, the billing query flag and
 * the Firebase analytics field. A second test reruns the application start and expects the same
 * user and the same date.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.ads.MaxAdView;

import org.cocos2dx.javascript.manager.AdMgr;
import org.cocos2dx.javascript.manager.BillingMgr;
import org.cocos2dx.javascript.manager.FireBaseMgr;
import org.cocos2dx.javascript.util.StorageUtil;
import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startSetsEverythingGoing() throws Exception {
        MyApplication app = MyApplication.getInstance();
        String uuid = StorageUtil.getUUID(app);
        // Exactly one login line carrying the stored UUID shows that the application start ran
        // once in this test.
        assertEquals(1, count("ThinkingData", "login " + uuid));
        assertTrue(StorageUtil.takeLong(app, "TotalRevDate", 0) > 0);

        assertSame(activity, AppActivity.getInstance());
        assertNotNull(activity.bannerAdLayout.getParent());
        assertTrue(activity.bannerAdLayout.getChildAt(0) instanceof MaxAdView);
        assertNotNull(activity.nativeAdLayout.getParent());
        assertEquals("US", AdMgr.getInstance().maxSdkConfig.getCountryCode());
        assertTrue(BillingMgr.getInstance().isQueryed);
        assertNotNull(field(FireBaseMgr.getInstance(), "analytics"));
    }

    @Test
    public void secondStartKeepsUserAndFirstDate() {
        MyApplication app = MyApplication.getInstance();
        long firstDate = StorageUtil.takeLong(app, "TotalRevDate", 0);
        // A second onCreate logs a second login with the same UUID. It must not overwrite the
        // stored first date, which the seven-day revenue window in AnalyticsTest depends on.
        app.onCreate();
        assertEquals(2, count("ThinkingData", "login " + StorageUtil.getUUID(app)));
        assertEquals(firstDate, StorageUtil.takeLong(app, "TotalRevDate", 0));
    }
}
