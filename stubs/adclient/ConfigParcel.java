package adclient;

import adsdk.AdConfig;

/**
 * Stand-in for the Mobile Ads SDK's RequestConfigurationParcel: a copy of the request flags.
 */
public final class ConfigParcel {
    public final int primaryFlag;
    public final int secondaryFlag;

    public ConfigParcel(AdConfig config) {
        this.primaryFlag = config.primaryFlag;
        this.secondaryFlag = config.secondaryFlag;
    }
}
