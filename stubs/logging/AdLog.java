package logging;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's client logger: to android.util.Log under "Ads".
 */
public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
