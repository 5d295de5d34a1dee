/*
 * A lazily made singleton that opens the same private SharedPreferences file through whatever
 * Context each call passes. Every value is keyed by its enum constant's name. Writes use apply, so
 * they show in memory at once and reach disk later.
 */
package net.lanvifen.lanvifen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences under one key per SharedPrefsTypes value.
 * Unset values read as "" for strings, 0 for ints and true for booleans.
 */
public class Configuration {
    private static final String PREFS_NAME = "lanvifen_settings";
    private static Configuration mInstance;

    public enum SharedPrefsTypes {
        /**
         * Keys are these constants' names, so renaming one leaves its stored value unreadable
         * under the new name.
         */
        FRIST, NOTIF_VR, OBSOLOTE_OLD, CURRENT_OLD, CREATED, CREATED_LINK, LOGO, SPLASH, SPLASH_COLOR,
        COLOR, NAVIGATION, FONT_SIZE, TITLE_SITE, STATUS, SITE_URL, OBSOLOTE, CURRENT, URL,
        SLIDER_1, SLIDER_2, SLIDER_3
    }

    /**
     * synchronized so that two threads cannot each make an instance.
     */
    public static synchronized Configuration getInstance() {
        if (mInstance == null) {
            mInstance = new Configuration();
        }
        return mInstance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, SharedPrefsTypes type) {
        // A key has to be read with the type it was written as; SharedPreferences throws
        // ClassCastException when the stored type differs.
        return prefs(context).getString(type.name(), "");
    }

    public void setString(Context context, SharedPrefsTypes type, String value) {
        prefs(context).edit().putString(type.name(), value).apply();
    }

    public int getInt(Context context, SharedPrefsTypes type) {
        return prefs(context).getInt(type.name(), 0);
    }

    public void setInt(Context context, SharedPrefsTypes type, int value) {
        prefs(context).edit().putInt(type.name(), value).apply();
    }

    public boolean getBoolean(Context context, SharedPrefsTypes type) {
        return prefs(context).getBoolean(type.name(), true);
    }

    public void setBoolean(Context context, SharedPrefsTypes type, boolean value) {
        prefs(context).edit().putBoolean(type.name(), value).apply();
    }
}
