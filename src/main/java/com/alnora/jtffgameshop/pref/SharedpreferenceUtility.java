package com.alnora.jtffgameshop.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session and cached values of the app, kept in its SharedPreferences.
 */
public class SharedpreferenceUtility {

    private static final String PREF_NAME = "jtffgameshop";
    private final SharedPreferences preferences;

    private SharedpreferenceUtility(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedpreferenceUtility getInstance(Context context) {
        return new SharedpreferenceUtility(context);
    }

    /**
     * Returns null for a key that was never stored.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void DeleteSession(String key) {
        preferences.edit().remove(key).apply();
    }
}
