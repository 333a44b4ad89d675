/*
 * Stand-in for Crashlytics' crash-reporting SDK (com.crashlytics.android.Crashlytics), which no
 * registry serves. Nothing is reported anywhere: every call writes to android.util.Log.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static final Crashlytics sInstance = new Crashlytics();

    public static void start(Context context) {
        Log.i(TAG, "start " + context.getPackageName());
    }

    public static Crashlytics getInstance() {
        return sInstance;
    }

    /** No-op: there is no debug output beyond the log. */
    public void setDebugMode(boolean debugMode) {
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "user " + identifier);
    }

    /** Timber's trees pass a null tag unless one was set, so TAG stands in for it. */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag != null ? tag : TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
