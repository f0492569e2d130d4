package cache;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest.Builder (kind 15); kind 25 only holds the host
 * activity that MainMenuActivity's share starts its chooser from.
 */
public final class CacheConfig {
    public final int kind;
    public final Object host;

    public CacheConfig(int kind) {
        this(kind, null);
    }

    public CacheConfig(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
