/*
 * Adapts the Google Mobile Ads query-info callback to a_2: a failure forwards the error string
 * unchanged, and a success passes the ad unit id given at construction, the generated query string
 * and the QueryInfo object to listener.a.
 */
package app.scar;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import i2.a_2;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    private String adUnitId;
    private a_2 listener;

    public QueryInfoCallback(String adUnitId, a_2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String error) {
        this.listener.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        this.listener.a(adUnitId, queryInfo.getQuery(), queryInfo);
    }
}
