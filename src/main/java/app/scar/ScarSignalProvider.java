/*
 * Produces SCAR signals by asking the Google Mobile Ads SDK to generate QueryInfo for a placement,
 * with the result reaching the caller's listener through a QueryInfoCallback that wraps a d_2
 * built from that listener, the stored signalCallback and the event listener. A request without a
 * placement id generates nothing and goes to e with a fixed message.
 */
package app.scar;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;

import i2.d_2;
import i2.e_2;
import i2.f_2;
import i2.g_2;

public class ScarSignalProvider extends e_2 {
    private g_2<QueryInfo> signalCallback;

    public ScarSignalProvider(g_2<QueryInfo> signalCallback) {
        this.signalCallback = signalCallback;
    }

    @Override
    public void c(Context context, String placementId, boolean isInterstitial, a_2 listener, f_2 scarEventListener) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The boolean picks the format: true asks for an interstitial query and false for a
        // rewarded one, and the AdRequest carries only builder defaults.
        QueryInfo.generate(
                context,
                isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                adRequest,
                new QueryInfoCallback(placementId, new d_2<>(listener, signalCallback, scarEventListener)));
    }

    @Override
    public void d(Context context, boolean isInterstitial, a_2 listener, f_2 scarEventListener) {
        this.e("GMA v1950 - SCAR signal retrieval required a placementId", listener, scarEventListener);
    }
}
