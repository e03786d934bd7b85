package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingTestStore;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.cocos2dx.javascript.manager.AdMgr;
import org.cocos2dx.javascript.manager.BillingMgr;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does (MyApplication from the manifest, then AppActivity) and lets the
 * stand-ins answer. Robolectric keeps static fields between tests, so the managers that keep state
 * across a start are made anew first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppActivity activity;

    @Before
    public void startApp() throws Exception {
        setStatic(BillingMgr.class, "instance", null);
        setStatic(AdMgr.class, "instance", null);
        ((Map<?, ?>) field(null, MaxRewardedAd.class, "instances")).clear();
        BillingTestStore.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many messages logged under the tag contain the text. */
    protected static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /** The value of a private field, looked up along the class hierarchy. */
    protected static Object field(Object target, String name) throws Exception {
        return field(target, target.getClass(), name);
    }

    private static Object field(Object target, Class<?> type, String name) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
