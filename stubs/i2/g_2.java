package i2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Unity Ads SCAR adapter's signal store under a shrunk name: a(placement id,
 * info) keeps the info, b(placement id) gives it back.
 */
public class g_2<T> {
    private final Map<String, T> signals = new HashMap<>();

    public void a(String placementId, T info) {
        signals.put(placementId, info);
    }

    public T b(String placementId) {
        return signals.get(placementId);
    }
}
