/*
 * Runs one-time and subscription purchases through the client held in billingClient. init builds
 * the client with a purchase listener and calls startConnect. The connection's ready callback
 * queries details for every configured product id and reads the current subscription purchases.
 * Query results fill productDetailsMap, which checkAllQueried checks to set isQueryed, and which
 * the launch methods, getProductDetail and TakeSuccessPay read. The listener routes each purchase
 * by getProductType: one-time ids are consumed and subscription ids acknowledged. Each success is
 * sent to the script side through CocosCaller.billingResult and logged by TakeSuccessPay, which
 * times it against payTime.
 */
package org.cocos2dx.javascript.manager;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;

import g.b_2;
import g.i;
import g.j_2;
import g.k;
import g.l_2;
import g.m_2;

import h0.c_2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.bridge.CocosCaller;
import org.cocos2dx.javascript.config.AppConfig;
import org.cocos2dx.javascript.config.BillingPrice;
import org.json.JSONException;
import org.json.JSONObject;

// google 内购框架
public class BillingMgr {
    /**
     * Created lazily by getInstance; the private constructor leaves that as the only way to get an
     * instance.
     */
    private static BillingMgr instance;
    private static final String TAG = "BillingMgr";

    /**
     * Epoch milliseconds taken when a launch*BillingFlow call starts, and -1 before the first one.
     * TakeSuccessPay subtracts it from the completion time.
     */
    private long payTime = -1;

    private BillingMgr() {}

    public static BillingMgr getInstance() {
        if (instance == null) instance = new BillingMgr();

        return instance;
    }

    /**
     * Assigned once by init, which returns early when it is already set, so the client and its
     * listener are built at most once.
     */
    private a_2 billingClient = null;
    private Activity activity = null;
    /**
     * isConnecting stops startConnect from opening a second attempt while one is pending.
     * isConnected is set on a zero setup result, and the disconnect callback resets only
     * isConnecting.
     */
    private boolean isConnecting = false;
    private boolean isConnected = false;

    /**
     * Set true by checkAllQueried once details exist for the subscription id (when one is
     * configured) and for every one-time id; nothing here sets it back to false.
     */
    public boolean isQueryed = false;

    /**
     * Keyed by each e_2's b() id and filled by the queryProductDetails callbacks; a repeated id
     * overwrites its slot.
     */
    private Map<String, e_2> productDetailsMap = new HashMap<>();
    /**
     * Subscription purchases that are acknowledged, keyed by their first product id; isSubscribe
     * reads it, and a later purchase for the same id replaces the earlier one.
     */
    private Map<String, Purchase> acknowledgedPurchasesMap = new HashMap<>();

    /**
     * Takes b() of the first entry in d() as the offer token passed by launchSUBSBillingFlow;
     * returns null only when that entry is null.
     */
    private String getSubscriptionOfferToken(e_2 productDetails) {
        e_2.d_2 offerDetail = productDetails.d().get(0);
        if (offerDetail != null) {
            return offerDetail.b();
        }

        return null;
    }

    /**
     * Returns unchanged as soon as any configured id lacks details, so the flag flips only after
     * every reply is in. With one subscription id and two one-time ids, the third stored entry is
     * the first that can set it.
     */
    private void checkAllQueried() {
        if (AppConfig.SUBS_Product_Id != null) {
            e_2 productDetails = productDetailsMap.get(AppConfig.SUBS_Product_Id);
            if (productDetails == null) return;
        }

        for (int i = 0; i < AppConfig.INAPP_Product_Ids.length; i++) {

            e_2 productDetails = productDetailsMap.get(AppConfig.INAPP_Product_Ids[i]);
            if (productDetails == null) {
                return;
            }
        }

        isQueryed = true;
    }

    /**
     * Acts only when a client exists and it is neither connected nor connecting, so the repeated
     * calls from the query methods do not stack attempts.
     */
    public void startConnect() {
        if (this.billingClient != null) {
            if (!isConnected && !isConnecting) {
                isConnecting = true;
                // On a zero result the flags switch and the queries start. Any other result leaves
                // isConnecting true, so startConnect stays inert until the disconnect callback
                // clears it.
                this.billingClient.h(new g.d_2() {
                    @Override
                    public void a(@NonNull d_2 billingResult) {
                        // The BillingClient is ready. You can query purchases here.
                        if (billingResult.b() == 0) {
                            isConnecting = false;
                            isConnected = true;

                            Log.d(TAG, "isConnect!");

                            // These run after isConnected is set, so they issue requests instead
                            // of calling startConnect again. The subscription purchase read at
                            // each connection refills acknowledgedPurchasesMap.
                            queryINAPPProductDetails();
                            querySUBSProductDetails();
                            querySUBSPurchasesAsync();

                        }
                    }
                    @Override
                    public void onBillingServiceDisconnected() {
                        // Try to restart the connection on the next request to
                        // Google Play by calling the startConnection() method.
                        isConnecting = false;
                        Log.d(TAG, "disConnect!");
                    }
                });
            }
        }
    }

    /**
     * Has to run before any method that calls billingClient directly. The stored activity is
     * reused for every billing flow.
     */
    public void init(Activity activity) {
        if (this.billingClient != null) return;

        this.activity = activity;

        // Acts only on a zero result with a non-null list. Each purchase is typed by its product
        // id list, so consumable ids are consumed, the subscription id is acknowledged, and ids
        // matching no configured product are ignored.
        k purchasesListener = new k() {
            @Override
            public void a(@NonNull d_2 billingResult, List<Purchase> purchaseList) {
                if (billingResult.b() == 0 && purchaseList != null) {
                    for (Purchase purchase : purchaseList) {
                        String productType = getProductType(purchase.b());
                        if (productType != null) {
                            if (productType.equals("inapp")) {
                                Log.d(TAG, "处理消耗商品");
                                handleConsumePurchase(purchase);
                            } else if (productType.equals("subs")) {
                                Log.d(TAG, "处理订阅商品");
                                handleAcknowledgePurchase(purchase);
                            }
                        }
                    }
                }
            }
        };

        // Registers purchasesListener in the builder chain, then starts connecting straight away.
        this.billingClient = a_2.d(this.activity)
                .c(purchasesListener)
                .b()
                .a();

        startConnect();
    }

    /**
     * When not connected it only triggers startConnect, and the queries later come from the
     * connection callback. Otherwise it sends one request per one-time id.
     */
    public void queryINAPPProductDetails() {
        if (!isConnected) {
            Log.d(TAG, "queryINAPPProductDetails Failed!");
            startConnect();
        } else {
            for (int i = 0; i < AppConfig.INAPP_Product_Ids.length; i++) {
                queryProductDetails(AppConfig.INAPP_Product_Ids[i], "inapp");
            }
        }
    }

    /**
     * No request is made when no subscription id is configured.
     */
    public void querySUBSProductDetails() {
        if (!isConnected) {
            Log.d(TAG, "querySUBSProductDetails Failed!");
            startConnect();
        } else if (AppConfig.SUBS_Product_Id != null) {
            queryProductDetails(AppConfig.SUBS_Product_Id, "subs");
        }
    }

    /**
     * Wrappers that pass the fixed type string to the shared query methods.
     */
    void queryINAPPPurchasesAsync() {
        queryPurchasesAsync("inapp");
    }

    void querySUBSPurchasesAsync() {
        queryPurchasesAsync("subs");
    }

    void queryINAPPPurchasesHistoryAsync() {
        queryPurchaseHistoryAsync("inapp");
    }

    void querySUBSPurchasesHistoryAsync() {
        queryPurchaseHistoryAsync("subs");
    }

    void queryPurchaseHistoryAsync(String productType) {
        billingClient.f(l_2.a().b(productType).a(), new i() {
            @Override
            public void a(@NonNull d_2 billingResult, List list) {
            }
        });
    }

    /**
     * Only subscription results are used: each returned purchase goes through
     * handleAcknowledgePurchase, which records acknowledged ones and acknowledges the rest.
     * Purchases returned for "inapp" are not processed here.
     */
    void queryPurchasesAsync(String productType) {
        billingClient.g(m_2.a().b(productType).a(), new j_2() {
            @Override
            public void a(@NonNull d_2 billingResult, @NonNull List<Purchase> list) {
                if (productType.equals("subs")) {
                    if (billingResult.b() == 0) {
                        if (list != null) {
                            for (Purchase purchase : list) {
                                handleAcknowledgePurchase(purchase);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * True when the launch result's b() is 0. The purchase outcome arrives later through
     * purchasesListener.
     */
    private boolean launchBillingFlow(Activity activity, c_2 productDetailsParamsList) {
        com.android.billingclient.api.c_2 billingFlowParams =
                com.android.billingclient.api.c_2.a().b(productDetailsParamsList).a();

        d_2 billingResult =
                billingClient.c(activity, billingFlowParams);

        return billingResult.b() == 0;
    }

    /**
     * payTime is recorded before any check, so a refused launch still updates it. Returns false
     * for ids that are not configured one-time products and for ids whose details have not
     * arrived.
     */
    public boolean launchINAPPBillingFlow(String productId) {
        payTime = new Date().getTime();
        e_2 productDetails = productDetailsMap.get(productId);

        String productType = getProductType(productId);
        if (productType != null && productType.equals("inapp")) {
            if (productDetails == null) {
                return false;
            }

            c_2 productDetailsParamsList = c_2.o( com.android.billingclient.api.c_2.b_2.a()
                    .c(productDetails).a());

            return launchBillingFlow(activity, productDetailsParamsList);
        }

        return false;
    }

    /**
     * Needs stored details with a non-null offer token and an id equal to the configured
     * subscription id; if any is missing it returns false. The first offer's token is sent with
     * the details.
     */
    public boolean launchSUBSBillingFlow(String productId) {
        payTime = new Date().getTime();
        e_2 productDetails = productDetailsMap.get(productId);
        String offerToken = productDetails != null ? getSubscriptionOfferToken(productDetails) : null;
        if (offerToken != null) {
            String productType = getProductType(productId);
            if (productType != null && productType.equals("subs")) {
                if (productDetails == null) {
                    return false;
                }
                c_2 productDetailsParamsList = c_2.o(com.android.billingclient.api.c_2.b_2.a()
                        .c(productDetails)
                        .b(offerToken)
                        .a());

                return launchBillingFlow(activity, productDetailsParamsList);
            }
        }

        return false;
    }

    /**
     * The subscription id is compared first, so an id also listed among the one-time ids counts as
     * "subs". Unknown ids give null, and id must be non-null.
     */
    String getProductType(String id) {
        if (AppConfig.SUBS_Product_Id != null && id.equals(AppConfig.SUBS_Product_Id)) {
            return "subs";
        }

        for (int j = 0; j < AppConfig.INAPP_Product_Ids.length; j++) {
            if (id.equals(AppConfig.INAPP_Product_Ids[j])) return "inapp";
        }

        return null;
    }


    /**
     * Scans ids in order and returns the type of the first one that matches. For example,
     * [unknown, subsId] yields "subs" from the second entry, and an empty list yields null.
     */
    String getProductType(List<String> ids) {
        Log.d(TAG, "判断商品类型");
        Log.d(TAG, "商品数量：" + ids.size());
        for (int i = 0; i < ids.size(); i++) {

            if (AppConfig.SUBS_Product_Id != null &&
                    ids.get(i).equals(AppConfig.SUBS_Product_Id)) return "subs";

            for (int j = 0; j < AppConfig.INAPP_Product_Ids.length; j++) {
                if (ids.get(i).equals(AppConfig.INAPP_Product_Ids[j])) return "inapp";
            }
        }

        return null;
    }

    /**
     * Consumes using the purchase's d() value. Only when the consume result's b() is 0 does it
     * report the first product id and log the payment, so a failed consume sends nothing.
     */
    void handleConsumePurchase(Purchase purchase) {
        Log.d(TAG, "handleConsumePurchase");

        g.e_2 consumeParams = g.e_2.b()
                .b(purchase.d())
                .a();

        g.f_2 listener = new g.f_2() {
            @Override
            public void a(@NonNull d_2 billingResult, @NonNull String purchaseToken) {
                Log.d(TAG, "onConsumeResponse");
                if (billingResult.b() == 0) {
                    Log.d(TAG, "BillingResponseCode OK");
                    Map<String, Object> map = new HashMap<>();
                    String id = purchase.b().get(0);
                    map.put("productId", id);
                    CocosCaller.billingResult(map);

                    TakeSuccessPay(id);
                }
            }
        };

        billingClient.b(consumeParams, listener);
    }

    /**
     * Purchases that are not yet acknowledged get acknowledged first, then are reported. Ones
     * already acknowledged are only recorded, without a report or payment log, so re-reads from
     * queryPurchasesAsync do not report twice.
     */
    void handleAcknowledgePurchase(Purchase purchase) {
        // 1 = purchased
        if (purchase.c() == 1) {
            Log.d(TAG, "购买订阅成功");

            if (!purchase.f()) {
                Log.d(TAG, "未订阅确认");
                b_2 listener = new b_2() {
                    @Override
                    public void a(@NonNull d_2 billingResult) {
                        Log.d(TAG, "确认订阅");

                        if (billingResult.b() == 0) {
                            // The ack was successful. You can grant entitlement to the user here.
                            Log.d(TAG, "确认订阅成功！");

                            String productId = getPurchaseProductId(purchase);
                            if (productId != null) {
                                acknowledgedPurchasesMap.put(productId, purchase);

                                Map<String, Object> map = new HashMap<>();

                                map.put("productId", productId);
                                CocosCaller.billingResult(map);

                                TakeSuccessPay(productId);
                            }
                        }
                    }
                };

                Log.d(TAG, "-->订阅确认");
                g.a_2 acknowledgePurchaseParams =
                        g.a_2.b()
                                .b(purchase.d())
                                .a();
                billingClient.a(acknowledgePurchaseParams, listener);
            } else {
                String productId = getPurchaseProductId(purchase);
                if (productId != null) {
                    acknowledgedPurchasesMap.put(productId, purchase);
                }
            }
        }
    }

    /**
     * A purchase holding several product ids is keyed by the first only.
     */
    private String getPurchaseProductId(Purchase purchase) {
        return purchase.b().get(0);
    }

    /**
     * Each callback stores every returned entry under its own b() id and then rechecks completion.
     * Replies to the separate requests can arrive in any order, since each one only writes its own
     * slot.
     */
    private void queryProductDetails(String productId, String productType) {
        f_2 queryProductDetailsParams = f_2.a()
                .b(c_2.o(f_2.b_2.a().b(productId).c(productType).a()))
                .a();

        billingClient.e(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            for (int i = 0; i < productDetailsList.size(); i++) {
                Log.d(TAG, "----------->" + productDetailsList.get(i).b());
                productDetailsMap.put(productDetailsList.get(i).b(), productDetailsList.get(i));

                checkAllQueried();
            }
        });
    }

    /**
     * Returns the first pricing phase of the first offer, or null when either of those entries is
     * null.
     */
    public e_2.b_2 getSubscriptionOfferPricingPhase(e_2 productDetails) {
        e_2.d_2 offerDetails = productDetails.d().get(0);
        if (offerDetails != null) {
            e_2.b_2 pricingPhase = offerDetails.c().a().get(0);
            if (pricingPhase != null) {
                return pricingPhase;
            }
        }

        return null;
    }

    /**
     * True once handleAcknowledgePurchase has recorded a purchase for the id; nothing in this
     * class removes entries.
     */
    public boolean isSubscribe(String productId) {
        return acknowledgedPurchasesMap.get(productId) != null;
    }

    /**
     * Builds the map sent to the script side. productId and productType are always set, price and
     * offerTag are preset to null so their keys exist, and priceAmount is set only for "inapp" or
     * "subs". Returns null until details for the id arrive.
     */
    public Map<String, Object> getProductDetail(String productId) {
        e_2 productDetails = productDetailsMap.get(productId);
        if (productDetails != null) {
            Map<String, Object> priceMap = new HashMap<>();

            priceMap.put("productId", productDetails.b());

            String productType = productDetails.c();

            priceMap.put("productType", productType);

            priceMap.put("price", null);
            priceMap.put("offerTag", null);

            if (productType != null) {
                if (productType.equals("inapp")) {
                    priceMap.put("price", productDetails.a().a());
                    priceMap.put("priceAmount", productDetails.a().b());
                }

                if (productType.equals("subs")) {
                    e_2.b_2 pricingPhase = getSubscriptionOfferPricingPhase(productDetails);
                    priceMap.put("price", pricingPhase.a());
                    priceMap.put("priceAmount", pricingPhase.b());
                }

                if (productType.equals("subs")) {
                    String offerTag = null;
                    e_2.d_2 offerDetails = productDetails.d().get(0);
                    if (offerDetails != null) offerTag = offerDetails.a();
                    priceMap.put("offerTag", offerTag);
                }
            }

            return priceMap;
        }

        return null;
    }


    /**
     * Records the first-paid time on every success. For products whose type is not "subs" it then
     * logs s_purchase_success with the seconds since payTime, the BillingPrice value, and fields
     * from a().
     */
    void TakeSuccessPay(String productId) {
        ThinkingDataMgr.getInstance().SetFirstPaidTime();
        e_2 productDetails = productDetailsMap.get(productId);
        if (productDetails != null) {
            if (productDetails.c().equals("subs")) {
                getSubscriptionOfferPricingPhase(productDetails);
            } else {

                long purchaseTime = new Date().getTime();
                // The long difference becomes a float before dividing, so fractions are kept:
                // 2,500 ms gives a pass_time of 2.5.
                float passMillis = purchaseTime - this.payTime;
                float passTime = passMillis / 1000;

                // 内购
                JSONObject json = new JSONObject();
                // On a JSONException the remaining fields are left unset, but the event is still
                // logged.
                try {
                    json.put("pass_time", passTime);
                    json.put("product_id", (productId != null ? productId.toLowerCase() : "unknown_product_id"));
                    json.put("value", BillingPrice.getInstance().price.get(productId));
                    json.put("current_iso", productDetails.a().c());
                    json.put("localizedPrice", productDetails.a().a());
                } catch (JSONException e) {

                }
                ThinkingDataMgr.getInstance().logEvent("s_purchase_success", json);


                // A success within 3,000 ms of the launch also logs s_purchase_fake. If payTime is
                // still -1 the difference equals the full epoch time, so this event is not logged.
                if (passMillis < 3 * 1000) {
                    JSONObject fakeJson = new JSONObject();
                    try {
                        fakeJson.put("pass_time", passTime);
                    } catch (JSONException e) {

                    }
                    ThinkingDataMgr.getInstance().logEvent("s_purchase_fake", fakeJson);
                }
            }
        }
    }
}
