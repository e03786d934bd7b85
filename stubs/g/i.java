package g;

import java.util.List;

/**
 * Stand-in for Play Billing's purchase history callback under a shrunk name.
 */
public interface i {
    void a(com.android.billingclient.api.d_2 billingResult, List<Object> purchaseHistoryRecords);
}
