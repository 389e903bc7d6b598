package com.xw.privatelib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * strings kept in the app's SharedPreferences.
 */
public class SharePrefrenceUtils {

    private final SharedPreferences preferences;

    public SharePrefrenceUtils(Context context) {
        preferences = context.getSharedPreferences("private_lib", Context.MODE_PRIVATE);
    }

    /** Returns null when nothing is saved under key. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
