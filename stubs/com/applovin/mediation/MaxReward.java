package com.applovin.mediation;

/**
 * Stand-in for the reward a rewarded AppLovin MAX ad grants.
 */
public class MaxReward {
}
