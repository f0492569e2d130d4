package com.google.android.gms.ads;

import cache.CacheConfig;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest: the request an ad is loaded with.
 */
public final class AdRequest {
    public final CacheConfig config;

    public AdRequest(CacheConfig config) {
        this.config = config;
    }
}
