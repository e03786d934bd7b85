package i2;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

/**
 * Stand-in for the Unity Ads SCAR adapter's signal collector base under a shrunk name: c and d
 * are filled by the collector; e passes a message to the collection listener.
 */
public abstract class e_2 {
    public abstract void c(Context context, String placementId, boolean isInterstitial, a_2 listener, f_2 eventListener);

    public abstract void d(Context context, boolean isInterstitial, a_2 listener, f_2 eventListener);

    public void e(String message, a_2 listener, f_2 eventListener) {
        listener.b(message);
    }
}
