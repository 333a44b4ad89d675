package it.eltaria.app;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.obrivik.library.gcm.GCMUtils;

import timber.log.Timber;

/**
 * Push-service callbacks, handed on to GCMUtils. GCMBroadcastReceiver finds this class by its name,
 * the package name + ".GCMIntentService".
 */
public class GCMIntentService extends GCMBaseIntentService {

  public GCMIntentService() {
    super();
  }

  @Override
  protected void onRegistered(Context context, String registrationId) {
    GCMUtils.onDeviceRegistered(registrationId);
  }

  @Override
  protected void onUnregistered(Context context, String registrationId) {
    GCMUtils.onDeviceUnregistered();
  }

  @Override
  protected void onMessage(Context context, Intent intent) {
    GCMUtils.generateNotification(intent);
  }

  /**
   * Only logged; a failed registration leaves the device unregistered.
   */
  @Override
  protected void onError(Context context, String errorId) {
    Timber.e("GCM - error: %s", errorId);
  }
}
