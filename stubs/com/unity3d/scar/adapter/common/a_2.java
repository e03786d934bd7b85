package com.unity3d.scar.adapter.common;

/**
 * Stand-in for the Unity Ads SCAR adapter's signal collection listener under a shrunk name:
 * a(placement id, query) on success, b(message) on failure.
 */
public interface a_2 {
    void a(String placementId, String query);

    void b(String message);
}
