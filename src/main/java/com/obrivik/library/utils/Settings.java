/*
 * Keeps preference name constants and, through its private constructor, the Application obtained
 * from ApplicationUtils.
 */
package com.obrivik.library.utils;

import android.content.Context;

public class Settings {

    private static final String PREFS = "prefs";

    private static final String SETTINGS_FILE = "settings";

    private static final String LOCALITY_KEY = "locality";

    private Context sContext;

    private Settings() {
        sContext = ApplicationUtils.getApplication();

    }

    public void setCurrentLocality() {
    }
}
