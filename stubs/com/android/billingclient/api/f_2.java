package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's product details query under its shrunk name: the products asked
 * for, each an id and a type.
 */
public class f_2 {
    final List<b_2> products;

    private f_2(List<b_2> products) {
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

        /**
         * The list is taken as given, unlike Play Billing, whose setProductList throws
         * IllegalArgumentException on an empty list or on products of more than one type.
         */
        public Builder b(h0.c_2<b_2> products) {
            this.products = products;
            return this;
        }

        public f_2 a() {
            return new f_2(products);
        }
    }

    public static class b_2 {
        final String productId;
        final String productType;

        private b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        @Override
        public String toString() {
            return productId + " (" + productType + ")";
        }

        public static class Builder {
            private String productId;
            private String productType;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            public b_2 a() {
                return new b_2(productId, productType);
            }
        }
    }
}
