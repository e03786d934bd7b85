/*
 * Reports ad revenue to Firebase through FireBaseMgr in two ways: a per-impression event on every
 * call, and a batched total event fed by syncRevenue. init() must run first so that a start
 * timestamp exists in StorageUtil, because isSync() measures the current time against it.
 * syncRevenue adds each amount to a float kept in storage. When that total reaches the threshold
 * it logs the total and resets it to zero. Once the window has passed, syncRevenue does nothing
 * and leaves the stored total untouched.
 */
package org.cocos2dx.javascript.util;

import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.manager.FireBaseMgr;

/**
 * Logs ad revenue to Firebase and keeps a local running total. The total event fires only once the
 * total reaches 0.01 USD, and only within validityDays days of the timestamp stored by init().
 */
public class AdTotalRevenueUtil {
    private static String TAG = "AdTotalRevenueUtil";
    private static String dateKey = "TotalRevDate";
    /**
     * The window is computed in int milliseconds: 7 * 24 * 60 * 60 * 1000 = 604,800,000, which
     * still fits in an int.
     */
    private static int validityDays = 7; //7 days表示7日内计算，超出到期时效都不再计算
    private static String localKey = "TotalRevenue";

    /**
     * Sends one event per impression, carrying the revenue in USD plus the network name and format
     * label taken from the ad.
     */
    public static void LogAdImpressionRevenueEvent(MaxAd ad)
    {
        Bundle params = new Bundle();
        double revenue = ad.getRevenue(); //revenue in USD
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        params.putString("adNetwork",ad.getNetworkName());
        params.putString("adFormat",ad.getFormat().getLabel());
        FireBaseMgr.getInstance().logEvent("Ad_Impression_Revenue", params);
    }


    /**
     * Its only caller is syncRevenue, which passes the accumulated total; putDouble widens the
     * float.
     */
    private static void LogTaichiTroasFirebaseAdRevenueEvent(float revenue)
    {
        Bundle params = new Bundle();
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue); //revenue in USD
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");

        Log.d(TAG,"sync bundle:" + params.toString());
        FireBaseMgr.getInstance().logEvent("Total_Ads_Revenue_001", params);
    }


    /**
     * Writes a timestamp only when none is stored, since 0 is the default. Repeated calls
     * therefore keep the first install time.
     */
    public static  void init(){
        long dateValue = StorageUtil.takeLong(MyApplication.getInstance(),dateKey,0);
        if(dateValue<=0)
        {
            Date date = new Date();
            StorageUtil.setLong(MyApplication.getInstance(),dateKey,date.getTime());//首次安装, 创建一个时间作为比较使用
        }
    }

    private static boolean isSync(){
        long dateValue = StorageUtil.takeLong(MyApplication.getInstance(),dateKey,0);
        Date now = new Date();
        long diff =now.getTime() -dateValue;
        // If init() never ran, dateValue is 0, so diff is the whole epoch time and the result is
        // false. A clock set earlier than the stored time gives a negative diff and the result is
        // true.
        return diff <= validityDays * 24 * 60 * 60 * 1000;
    }

    //累加广告收入
    public static void syncRevenue(double revenue)
    {
        if(isSync()){
            float localValue = StorageUtil.takeFloat(MyApplication.getInstance(), localKey ,0f);
            float totalRev = (float) (localValue + revenue);
            // Example: a stored 0.004 plus revenue 0.007 gives 0.011, so the event is logged with
            // 0.011 and the total resets to 0; a stored 0.004 plus 0.003 gives 0.007, which is
            // stored.
            if(totalRev >= 0.01){
                LogTaichiTroasFirebaseAdRevenueEvent(totalRev);
                StorageUtil.setFloat(MyApplication.getInstance(),localKey,0);
            }else{
                StorageUtil.setFloat(MyApplication.getInstance(),localKey,totalRev);
            }
        }
    }


    /**
     * Overload for callers that only have an amount; it sends the same event name without network
     * or format.
     */
    public  static void LogAdImpressionRevenueEvent(double revenue) {
        Bundle params = new Bundle();
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue); //revenue in USD
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        FireBaseMgr.getInstance().logEvent("Ad_Impression_Revenue", params);
    }


}
