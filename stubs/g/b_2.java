package g;

/**
 * Stand-in for Play Billing's acknowledgement callback under a shrunk name.
 */
public interface b_2 {
    void a(com.android.billingclient.api.d_2 billingResult);
}
