/*
 * Tests BillingMgr against the billing library's test store. It covers the details fetched when
 * the client connects, which launches succeed, and how a delivered purchase is consumed or
 * acknowledged and then reported to the game and ThinkingData. Purchases are built as JSON with
 * BillingTestStore and delivered through the listener of the manager's private billingClient,
 * which is read by reflection.
 */
package org.cocos2dx.javascript.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingTestStore;
import com.android.billingclient.api.a_2;

import java.util.Map;

import org.cocos2dx.javascript.AppTestBase;
import org.junit.Test;

public class BillingTest extends AppTestBase {
    /**
     * Reads the singleton each time, because AppTestBase and one test below replace it with null
     * to create a new one.
     */
    private BillingMgr billing() {
        return BillingMgr.getInstance();
    }

    @Test
    public void productDetailsComeFromTheStoreAtConnect() {
        assertTrue(billing().isQueryed);
        Map<String, Object> coins = billing().getProductDetail("coins_small");
        assertEquals("$0.99", coins.get("price"));
        // priceAmount is in micros, one million per dollar: $0.99 is 990000 and $2.99 is 2990000.
        assertEquals(990000L, coins.get("priceAmount"));
        Map<String, Object> vip = billing().getProductDetail("vip_weekly");
        assertEquals("$2.99", vip.get("price"));
        assertEquals(2990000L, vip.get("priceAmount"));
        assertEquals("weekly", vip.get("offerTag"));
        // An id the store does not know is expected to give null rather than an empty map.
        assertNull(billing().getProductDetail("unknown"));
    }

    @Test
    public void flowsLaunchForKnownProductsOnlyAndBuyNothing() {
        // Launch is expected to return true only for products with known details. Launching buys
        // nothing, so no consume follows and the subscription is not owned afterwards.
        assertTrue(billing().launchINAPPBillingFlow("coins_small"));
        assertTrue(billing().launchSUBSBillingFlow("vip_weekly"));
        assertFalse(billing().launchINAPPBillingFlow("unknown"));
        assertFalse(billing().launchSUBSBillingFlow("unknown"));
        idle();
        // Only the subscription launch is expected to carry an offer token.
        assertEquals(1, count("Billing", "launchBillingFlow [vip_weekly offer vip_weekly-offer-token]"));
        assertEquals(0, count("Billing", "consume"));
        assertFalse(billing().isSubscribe("vip_weekly"));
    }

    @Test
    public void deliveredInAppPurchaseIsConsumedAndReported() throws Exception {
        // Checked first, so the later FirstPaidTime line can only come from this purchase.
        assertEquals(0, count("ThinkingData", "FirstPaidTime"));
        billing().launchINAPPBillingFlow("coins_large");
        idle();
        // Hands an unacknowledged purchase to the listener the client was built with, as the store
        // would after a flow.
        BillingTestStore.deliver((a_2) field(billing(), "billingClient"), BillingTestStore.purchase("coins_large", false));
        idle();
        // The in-app purchase is expected to be consumed by its token and passed to the game.
        // ThinkingData should receive a success event with 4.99 USD and the localized price, an
        // s_purchase_fake event and a FirstPaidTime set once.
        assertEquals(1, count("Billing", "consume token-coins_large"));
        assertEquals(1, count("Cocos", "evalString CocosCaller.billingResult({'productId':'coins_large'})"));
        assertEquals(1, count("ThinkingData", "track s_purchase_success"));
        assertEquals(1, count("ThinkingData", "\"value\":4.99,\"current_iso\":\"USD\",\"localizedPrice\":\"$4.99\""));
        assertEquals(1, count("ThinkingData", "track s_purchase_fake"));
        assertEquals(1, count("ThinkingData", "user_setOnce {\"FirstPaidTime\""));
    }

    @Test
    public void deliveredSubscriptionIsAcknowledgedAndReported() throws Exception {
        BillingTestStore.deliver((a_2) field(billing(), "billingClient"), BillingTestStore.purchase("vip_weekly", false));
        idle();
        // A subscription is expected to be acknowledged instead of consumed, and then to count as
        // subscribed.
        assertEquals(1, count("Billing", "acknowledge token-vip_weekly"));
        assertEquals(1, count("Cocos", "evalString CocosCaller.billingResult({'productId':'vip_weekly'})"));
        assertTrue(billing().isSubscribe("vip_weekly"));
    }

    @Test
    public void subscriptionOwnedAtConnectCounts() throws Exception {
        // Owned and already acknowledged before a fresh BillingMgr connects. The connect query is
        // expected to count it as subscribed and log no acknowledge.
        BillingTestStore.own(BillingTestStore.purchase("vip_weekly", true));
        setStatic(BillingMgr.class, "instance", null);
        billing().init(activity);
        idle();
        assertTrue(billing().isSubscribe("vip_weekly"));
        assertEquals(0, count("Billing", "acknowledge"));
    }
}
