package g;

import java.util.List;

import com.android.billingclient.api.Purchase;

/**
 * Stand-in for Play Billing's purchases updated callback under a shrunk name.
 */
public interface k {
    void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases);
}
