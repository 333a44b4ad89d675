/*
 * Static wrapper around GCMRegistrar that registers the device for push messages and turns
 * incoming messages into notifications. initialize stores the application context, sender id and
 * activity class in static fields, and every other method reads them, so it has to run first.
 * register checks device and manifest support, then either starts a registration or, when forced,
 * re-broadcasts the existing id. onDeviceRegistered and onDeviceUnregistered set the registrar's
 * on-server flag and announce the change with local broadcasts. generateNotification builds a
 * notification from the message extras that opens the configured class.
 */
package com.obrivik.library.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.util.HashMap;

public class GCMUtils {

    private final static String TAG = GCMUtils.class.getSimpleName();

    /**
     * Action and extra names carry the full class name as a prefix, so they cannot clash with
     * other apps' intents.
     */
    public static final String ACTION_RECEIVED_PUSH = GCMUtils.class.getName() + ".ACTION_RECEIVED_PUSH";
    public static final String EXTRA_PUSH_TYPE = GCMUtils.class.getName() + ".EXTRA_PUSH_TYPE";
    public static final String ACTION_DEVICE_REGISTERED = GCMUtils.class.getName() + ".ACTION_DEVICE_REGISTERED";
    public static final String ACTION_DEVICE_UNREGISTERED = GCMUtils.class.getName() + ".ACTION_DEVICE_UNREGISTERED";
    public static final String EXTRA_DEVICE_REGISTERED_ID = GCMUtils.class.getName() + ".EXTRA_DEVICE_REGISTERED_ID";

    private static Context sContext;
    private static String sGCMSenderID = null;
    private static Class<?> sClassToLaunch;

    public static String getGCMSenderId() {
    	return sGCMSenderID;
    }
    
    public static void initialize(Context context, String gcmSenderId, Class<?> classToLaunch) {
        sGCMSenderID = gcmSenderId;
        // The application context is kept because a static field holding an Activity would keep
        // that Activity alive.
        sContext = context.getApplicationContext();
        sClassToLaunch = classToLaunch;
    }

    public static String getRegistrationId() {
        // The id is returned only when the on-server flag is set, so register treats an id not yet
        // confirmed by onDeviceRegistered as missing and registers again.
        return isRegisteredOnServer() ? GCMRegistrar.getRegistrationId(sContext) : null;
    }

    private static boolean isRegisteredOnServer() {
        return GCMRegistrar.isRegisteredOnServer(sContext);
    }

    public static void register(boolean force) {
        // A failure from the checks or the registration call is logged by the catch below and not
        // passed to the caller.
        try {
            GCMRegistrar.checkDevice(sContext);
            GCMRegistrar.checkManifest(sContext);
            final String regId = getRegistrationId();
            if (TextUtils.isEmpty(regId)) {
                // With an id present and force false, register does nothing.
                GCMRegistrar.register(sContext, sGCMSenderID);
            } else if (force) {
                // Already registered: re-broadcast the existing id instead of registering again.
                onDeviceRegistered(regId);
            }
        } catch (Throwable tr) {
            Log.e(TAG, "register", tr);
        }
    }

    public static void unregister() {
        GCMRegistrar.unregister(sContext);
    }

    public static void onDestroy() {
        try {
            GCMRegistrar.onDestroy(sContext);
        } catch (Throwable tr) {
            Log.e(TAG, "onDestroy", tr);
        }
    }

    public static void onDeviceRegistered(String regId) {
        // The flag is set before broadcasting, so a receiver that calls getRegistrationId already
        // gets the id.
        GCMRegistrar.setRegisteredOnServer(sContext, true);
        Intent intent = new Intent(ACTION_DEVICE_REGISTERED);
        intent.putExtra(EXTRA_DEVICE_REGISTERED_ID, regId);
        sContext.sendBroadcast(intent);
    }

    public static void onDeviceUnregistered() {
        GCMRegistrar.setRegisteredOnServer(sContext, false);
        Intent intent = new Intent(ACTION_DEVICE_UNREGISTERED);
        sContext.sendBroadcast(intent);
    }

    /**
     * Issues a notification to inform the user that server has sent a message.
     */
    public static void generateNotification(Intent intent) {
    	// Without extras there is nothing to show, so no notification is posted.
    	if (intent.getExtras() == null) {
    		return;
    	}
    	
    	HashMap<String, String> data = new HashMap<String, String>();
    	for (String key: intent.getExtras().keySet()) {
    		Log.d(TAG, "Message key: " + key + " value: " + intent.getExtras().getString(key));
    		// A "data." prefix is stripped, so "data.title" becomes "title"; if both "title" and
    		// "data.title" arrive, whichever key is visited later wins.
    		data.put(key.startsWith("data.") ? key.substring(5) : key, intent.getExtras().getString(key));
    	}
    	
    	final String title = data.get("title");
    	final String message = data.get("message");
    	final String type = data.get("type");
        final int icon_id = sContext.getResources().getIdentifier("ic_launcher", "mipmap", sContext.getPackageName());
        final Bitmap picture = BitmapFactory.decodeResource(sContext.getResources(), icon_id);

        Intent notificationIntent = new Intent(sContext, sClassToLaunch);
        // SINGLE_TOP with CLEAR_TOP reuses a running instance of the target class instead of
        // stacking a new one, and the push type travels as an extra.
        notificationIntent
	        .setAction(ACTION_RECEIVED_PUSH)
	        .putExtra(EXTRA_PUSH_TYPE, type)
	        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the
        // extras always match the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(sContext, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(sContext)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(icon_id)
            .setLargeIcon(picture)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true);

        builder.setPriority(Notification.PRIORITY_DEFAULT);

        Notification notification = new NotificationCompat.BigTextStyle(builder)
                .bigText(message)
                .setBigContentTitle(title)
                .setSummaryText(message)
                .build();

        // Only the key's presence counts: "sound" with any value, even "false", turns on the
        // default sound.
        if(data.get("sound") != null) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }

        if(data.get("vibrate") != null) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }

        NotificationManager mNotificationManager = (NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means each new message replaces the previous notification.
        mNotificationManager.notify(0, notification);
    }

}
