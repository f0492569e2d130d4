package adsdk;

/**
 * Stand-in for the Mobile Ads SDK's RequestConfiguration: both flags unset (-1).
 */
public final class AdConfig {
    public int primaryFlag = -1;
    public int secondaryFlag = -1;
}
