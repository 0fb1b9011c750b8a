/*
 * Keeps one private SharedPreferences file behind static typed getters and setters, so code
 * anywhere can read and write values by key without holding a Context. The get overloads just
 * forward to getString and getInt. Writes go through apply, so the in-memory values change at once
 * and the disk write follows later.
 */
package com.selvelor.selvelor_new.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * One SharedPreferences file for the whole app, bound to the application by init.
     */
    public static class PreferenceStore {
        /**
         * Null until init runs, so every accessor here needs init first; init takes the
         * application context, which outlives any Activity passed in.
         */
        private static SharedPreferences preferences;

        public static void init(Context context) {
            preferences = context.getApplicationContext().getSharedPreferences("event_app", Context.MODE_PRIVATE);
        }

        public static SharedPreferences getPreferences() {
            return preferences;
        }

        public static String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        public static int getInt(String key, int defaultValue) {
            return preferences.getInt(key, defaultValue);
        }

        public static boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public static String get(String key, String defaultValue) {
            return getString(key, defaultValue);
        }

        public static int get(String key, int defaultValue) {
            return getInt(key, defaultValue);
        }

        public static void put(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public static void put(String key, int value) {
            preferences.edit().putInt(key, value).apply();
        }

        public static void put(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
