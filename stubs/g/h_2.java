package g;

import java.util.List;

/**
 * Stand-in for Play Billing's product details callback under a shrunk name.
 */
public interface h_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<com.android.billingclient.api.e_2> productDetailsList);
}
