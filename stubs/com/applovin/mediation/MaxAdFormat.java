package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's ad formats, each with its label.
 */
public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 0.5);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 5);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 6);
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", 2);

    private final String label;
    /** USD paid for a thousand impressions. */
    final double ecpm;

    private MaxAdFormat(String label, double ecpm) {
        this.label = label;
        this.ecpm = ecpm;
    }

    public String getLabel() {
        return label;
    }
}
