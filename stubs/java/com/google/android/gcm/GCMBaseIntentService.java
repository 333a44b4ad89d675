/*
 * Stand-in for Google's GCM client library (com.google.android.gcm.GCMBaseIntentService), which
 * no registry serves. The app subclasses it as <package>.GCMIntentService; GCMBroadcastReceiver
 * and onHandleIntent hand each push-service intent to one of the four callbacks.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    /** On a real device the intents arrive here, on the service's worker thread. */
    @Override
    protected void onHandleIntent(Intent intent) {
        dispatch(this, intent);
    }

    /**
     * REGISTRATION: "error" -> onError, "unregistered" -> the id is cleared, then onUnregistered,
     * "registration_id" ->
     * onRegistered. RECEIVE -> onMessage.
     */
    void dispatch(Context context, Intent intent) {
        String action = intent.getAction();
        if (GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
            String error = intent.getStringExtra(GCMRegistrar.EXTRA_ERROR);
            if (error != null) {
                onError(context, error);
            } else if (intent.hasExtra(GCMRegistrar.EXTRA_UNREGISTERED)) {
                GCMRegistrar.clearRegistrationId(context);
                onUnregistered(context, intent.getStringExtra(GCMRegistrar.EXTRA_UNREGISTERED));
            } else {
                onRegistered(context, intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID));
            }
        } else if (GCMBroadcastReceiver.ACTION_RECEIVE.equals(action)) {
            onMessage(context, intent);
        }
    }
}
