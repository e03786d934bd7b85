package g;

/**
 * Stand-in for Play Billing's connection callback under a shrunk name.
 */
public interface d_2 {
    void a(com.android.billingclient.api.d_2 billingResult);

    void onBillingServiceDisconnected();
}
