package logging;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's logger: to android.util.Log under "Ads".
 */
public final class Logger {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
