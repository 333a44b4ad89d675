/*
 * Stand-in for Google's GCM client library (com.google.android.gcm.GCMBroadcastReceiver), which
 * no registry serves. Declared in the manifest for the REGISTRATION and RECEIVE actions.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "GCMBroadcastReceiver";

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /**
     * Creates the app's <package>.GCMIntentService by reflection and calls its callback here, on
     * the main thread. The real library starts the service instead, but under Robolectric
     * startService never runs a service, so the subclass is called directly.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String className = context.getPackageName() + ".GCMIntentService";
        try {
            GCMBaseIntentService service = (GCMBaseIntentService) Class.forName(className)
                    .getDeclaredConstructor().newInstance();
            service.dispatch(context, intent);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot create " + className, e);
        }
    }
}
