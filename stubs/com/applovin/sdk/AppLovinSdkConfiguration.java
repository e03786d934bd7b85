package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's configuration: the country code it started with.
 */
public class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
