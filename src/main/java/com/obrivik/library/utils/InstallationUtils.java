package com.obrivik.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One random id per installation: made the first time, stored in the app's preferences and read
 * back on every later start. Removed with the app's data.
 */
public final class InstallationUtils {

    private static final String PREFS = "installation";
    private static final String KEY_ID = "id";

    private static String sID;

    private InstallationUtils() {
    }

    public static synchronized String id(Context context) {
        if (sID == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            sID = prefs.getString(KEY_ID, null);
            if (sID == null) {
                sID = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, sID).commit();
            }
        }
        return sID;
    }
}
