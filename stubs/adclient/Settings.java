package adclient;

import java.util.HashMap;

/**
 * Stand-in for the Mobile Ads SDK's flag store: flag values by key.
 */
public final class Settings {
    public static final Settings instance = new Settings();

    public final HashMap<Object, Object> flags = new HashMap<>();
}
