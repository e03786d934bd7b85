package i2;

/**
 * Stand-in for the Unity Ads SCAR adapter's signal listener under a shrunk name: keeps the query
 * info in the signal callback under its placement id and gives the placement id and query to the
 * collection listener, or passes an error on.
 */
public class d_2<T> implements a_2<T> {
    private final com.unity3d.scar.adapter.common.a_2 listener;
    private final g_2<T> signalCallback;
    private final f_2 eventListener;

    public d_2(com.unity3d.scar.adapter.common.a_2 listener, g_2<T> signalCallback, f_2 eventListener) {
        this.listener = listener;
        this.signalCallback = signalCallback;
        this.eventListener = eventListener;
    }

    @Override
    public void onFailure(String error) {
        listener.b(error);
    }

    @Override
    public void a(String placementId, String query, T queryInfo) {
        signalCallback.a(placementId, queryInfo);
        listener.a(placementId, query);
    }
}
