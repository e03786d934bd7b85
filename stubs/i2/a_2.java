package i2;

/**
 * Stand-in for the Unity Ads SCAR adapter's signal listener under a shrunk name.
 */
public interface a_2<T> {
    void onFailure(String error);

    void a(String placementId, String query, T queryInfo);
}
