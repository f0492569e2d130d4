package admob;

import cache.CacheConfig;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest: the request an ad is loaded with.
 */
public final class CacheWrapper {
    public final CacheConfig config;

    public CacheWrapper(CacheConfig config) {
        this.config = config;
    }
}
