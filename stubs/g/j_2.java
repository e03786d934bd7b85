package g;

import java.util.List;

import com.android.billingclient.api.Purchase;

/**
 * Stand-in for Play Billing's owned purchases callback under a shrunk name.
 */
public interface j_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases);
}
