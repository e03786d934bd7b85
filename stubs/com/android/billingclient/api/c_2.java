package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's purchase flow parameters under its shrunk name: the products to buy,
 * each with its details and, for a subscription, its offer token.
 */
public class c_2 {
    private final List<b_2> products;

    private c_2(List<b_2> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    @Override
    public String toString() {
        return products.toString();
    }

    public static class Builder {
        private List<b_2> products;

        public Builder b(h0.c_2<b_2> products) {
            this.products = products;
            return this;
        }

        /**
         * This build takes whatever list was set, even none or an empty one, unlike Play Billing,
         * which throws IllegalArgumentException when no product details are given.
         */
        public c_2 a() {
            return new c_2(products);
        }
    }

    public static class b_2 {
        private final e_2 productDetails;
        private final String offerToken;

        private b_2(e_2 productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder a() {
            return new Builder();
        }

        @Override
        public String toString() {
            return productDetails.b() + (offerToken != null ? " offer " + offerToken : "");
        }

        public static class Builder {
            private e_2 productDetails;
            private String offerToken;

            public Builder c(e_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder b(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public b_2 a() {
                return new b_2(productDetails, offerToken);
            }
        }
    }
}
