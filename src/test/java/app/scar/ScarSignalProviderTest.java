/*
 * Robolectric test of ScarSignalProvider. Its listener records each a call as "placement query"
 * and each b call as "failed: message". The test expects signals for two placements to arrive in
 * call order, and the delivered query to match what signals.b returns for that placement. It also
 * expects a call without a placement and a QueryInfoCallback failure to come back as failure
 * messages.
 */
package app.scar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;

import i2.d_2;
import i2.g_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScarSignalProviderTest {
    private final List<String> received = new ArrayList<>();
    private final a_2 listener = new a_2() {
        @Override
        public void a(String placementId, String query) {
            received.add(placementId + " " + query);
        }

        @Override
        public void b(String message) {
            received.add("failed: " + message);
        }
    };

    @Test
    public void signalsReachTheListenerAndAreKeptUnderTheirPlacement() {
        g_2<QueryInfo> signals = new g_2<>();
        ScarSignalProvider provider = new ScarSignalProvider(signals);
        provider.c(RuntimeEnvironment.getApplication(), "inter_1", true, listener, null);
        provider.c(RuntimeEnvironment.getApplication(), "reward_1", false, listener, null);
        // Drains queued main-thread work; the checks after it rely on both callbacks having run by
        // then.
        shadowOf(getMainLooper()).idle();
        // Passing true is expected to yield the interstitial prefix and false the rewarded prefix,
        // with entries in the order of the c calls.
        assertTrue(received.get(0).startsWith("inter_1 interstitial:"));
        assertTrue(received.get(1).startsWith("reward_1 rewarded:"));
        assertEquals(received.get(1), "reward_1 " + signals.b("reward_1").getQuery());

        // d is given no placement id, so the third entry is expected to be the failure message
        // checked below.
        provider.d(RuntimeEnvironment.getApplication(), true, listener, null);
        // This calls the failure path directly rather than through the looper, so "no network" is
        // appended at once as the fourth entry.
        new QueryInfoCallback("inter_2", new d_2<>(listener, signals, null)).onFailure("no network");
        assertEquals("failed: GMA v1950 - SCAR signal retrieval required a placementId", received.get(2));
        assertEquals("failed: no network", received.get(3));
    }
}
