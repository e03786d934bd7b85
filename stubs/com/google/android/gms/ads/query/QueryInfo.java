package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

/**
 * Stand-in for Google Mobile Ads' query info: generate hands the callback, on the main looper, a
 * query made from the format asked and a new request id. No ad server is reached.
 */
public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        QueryInfo queryInfo = new QueryInfo(format.name().toLowerCase() + ":" + UUID.randomUUID());
        Log.d("GMA", "generate " + queryInfo.query);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(queryInfo));
    }
}
