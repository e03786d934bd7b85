package g;

/**
 * Stand-in for Play Billing's consumption callback under a shrunk name.
 */
public interface f_2 {
    void a(com.android.billingclient.api.d_2 billingResult, String purchaseToken);
}
