/*
 * Stand-in for Google's GCM client library (com.google.android.gcm.GCMRegistrar), which no
 * registry serves. No push service is contacted: register makes a random registration id, keeps
 * it in SharedPreferences and hands it to the app by the same broadcast the service would send.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    static final String EXTRA_ERROR = "error";

    private static final String PREFS = "com.google.android.gcm";
    private static final String KEY_REG_ID = "regId";
    private static final String KEY_ON_SERVER = "onServer";

    private GCMRegistrar() {
    }

    /** No-op: every device counts as supported. */
    public static void checkDevice(Context context) {
    }

    /** No-op: the manifest is not checked. */
    public static void checkManifest(Context context) {
    }

    /** The stored registration id, or "" when not registered. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY_REG_ID, "");
    }

    public static boolean isRegisteredOnServer(Context context) {
        return prefs(context).getBoolean(KEY_ON_SERVER, false);
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        prefs(context).edit().putBoolean(KEY_ON_SERVER, flag).apply();
    }

    /**
     * Makes and stores a random id, then broadcasts it to the app's own GCMBroadcastReceiver as
     * the REGISTRATION intent with "registration_id". The sender ids are ignored.
     */
    public static void register(Context context, String... senderIds) {
        String regId = "stub-" + UUID.randomUUID();
        prefs(context).edit().putString(KEY_REG_ID, regId).apply();
        Intent intent = new Intent(ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, regId);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts the REGISTRATION intent with "unregistered"; as with the real service, the id
     * stays until that answer is handled.
     */
    public static void unregister(Context context) {
        String oldId = getRegistrationId(context);
        Intent intent = new Intent(ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_UNREGISTERED, oldId);
        context.sendBroadcast(intent);
    }

    static void clearRegistrationId(Context context) {
        prefs(context).edit().remove(KEY_REG_ID).apply();
    }

    /** No-op: the stand-in holds no receiver of its own. */
    public static void onDestroy(Context context) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
