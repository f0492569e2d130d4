/*
 * Static helpers that each write one string or int into the preferences file named PREFS_NAME.
 * They use commit, so every write is synchronous. dialog is a static slot that the rate prompt's
 * buttons dismiss.
 */
package storage;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's SharedPreferences file, and the rate prompt that its buttons close.
 */
public final class DataStore {
    public static final String PREFS_NAME = "com.zennovik.puzzlematematika";
    public static AlertDialog dialog;

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveInt(int value, Context context, String key) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }
}
