package com.renvetra.racing.universe;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values kept in the app's default shared preferences, such as the AdMob unit ids that the
 * splash stores and AdmobUtil reads back.
 */
public class Preference {

    private final SharedPreferences preferences;

    public Preference(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setStringpreference(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getStringpreference(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
