package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's LoadAdError: why an ad did not load.
 */
public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
