package g;

/**
 * Stand-in for Play Billing's parameters of the owned purchases query under a shrunk name: its product type.
 */
public class m_2 {
    private final String productType;

    private m_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public String c() {
        return productType;
    }

    public static class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public m_2 a() {
            return new m_2(productType);
        }
    }
}
