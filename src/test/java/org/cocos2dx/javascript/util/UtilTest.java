/*
 * Robolectric tests for three helpers, with no app start. ParamsUtil writes maps, lists and nulls
 * as single-quoted JavaScript literals. StorageUtil keeps typed values and a stable UUID.
 * ThreadPool posts tasks to the main looper's thread, either immediately or after a delay.
 */
package org.cocos2dx.javascript.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void paramsAreWrittenAsScriptLiterals() {
        // LinkedHashMap keeps insertion order, so the expected string can list keys a to d. Nested
        // lists and maps, a null element and empty containers are all written inline.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", new ArrayList<Object>(Arrays.asList("x", null)));
        map.put("c", new HashMap<String, Object>());
        map.put("d", new ArrayList<Object>());
        assertEquals("{'a':1,'b':['x',null],'c':{},'d':[]}", ParamsUtil.parseMapStr(map));
        // A null value is written as the word null, but a null map or array gives Java null rather
        // than a string.
        assertEquals("null", ParamsUtil.parseObjectStr(null));
        assertNull(ParamsUtil.parseMapStr(null));
        map.clear();
        map.put("it's", "C:\\x");
        // Ignoring Java source escapes, the key it's becomes 'it\'s' and C:\x becomes 'C:\\x', so
        // quotes and backslashes in strings each gain a backslash.
        assertEquals("{'it\\'s':'C:\\\\x'}", ParamsUtil.parseMapStr(map));
        assertNull(ParamsUtil.parseArrayStr(null));
        // The cast selects the Map overload, and a null map is written as res null. The checks use
        // contains, so this test does not fix the key order.
        String call = ParamsUtil.parseCallParams(0, 5, (Map<String, Object>) null);
        assertTrue(call.contains("'res':null") && call.contains("'code':0") && call.contains("'reference':5"));
    }

    @Test
    public void storageKeepsTypedValuesAndOneUuid() {
        Context context = RuntimeEnvironment.getApplication();
        // Checked before any write, so a key that was never set reports false.
        assertFalse(StorageUtil.hasKey(context, "i"));
        StorageUtil.setBoolean(context, "b", true);
        StorageUtil.setFloat(context, "f", 0.5f);
        StorageUtil.setInt(context, "i", 3);
        // 1 << 40 lies beyond int range, so reading it back proves longs are kept at full width.
        StorageUtil.setLong(context, "l", 1L << 40);
        StorageUtil.setString(context, "s", "v");
        assertTrue(StorageUtil.takeBoolean(context, "b", false));
        assertEquals(0.5f, StorageUtil.takeFloat(context, "f", 0f), 0f);
        assertEquals(3, StorageUtil.takeInt(context, "i", 0));
        assertEquals(1L << 40, StorageUtil.takeLong(context, "l", 0));
        assertEquals("v", StorageUtil.takeString(context, "s", null));
        assertEquals("d", StorageUtil.takeString(context, "missing", "d"));
        // Two reads give the same UUID, so it is created once and then kept.
        assertEquals(StorageUtil.getUUID(context), StorageUtil.getUUID(context));
    }

    @Test
    public void tasksRunOnTheHandlerThreadNowOrAfterTheirDelay() {
        List<Thread> ran = new ArrayList<>();
        // Both tasks are posted rather than run in place, so nothing has run before the looper is
        // idled.
        ThreadPool.getInstance().run(() -> ran.add(Thread.currentThread()));
        ThreadPool.getInstance().run(() -> ran.add(Thread.currentThread()), 1000L);
        assertTrue(ran.isEmpty());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ran.size());
        // The delayed task waits for the clock to reach 1000 ms. At 999 ms there is still one
        // entry; one more millisecond makes two, run on the main looper's thread.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(1, ran.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, ran.size());
        assertSame(getMainLooper().getThread(), ran.get(1));
    }
}
