/*
 * Starts app-wide services once per process. Crash reporting comes first and is tagged with the
 * installation id, so logs planted afterwards go to the crash reporter. Then the default font, the
 * database and push messaging are set up, with push notifications opening MainActivity.
 */
package it.eltaria.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.obrivik.library.gcm.GCMUtils;
import com.obrivik.library.utils.InstallationUtils;
import com.raizlabs.android.dbflow.config.FlowManager;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.log.CrashlyticsTree;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MAMApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    Crashlytics.start(this);
    Crashlytics.getInstance().setDebugMode(false);
    Crashlytics.setUserIdentifier(InstallationUtils.id(this));

    Timber.plant(new CrashlyticsTree());

    CalligraphyConfig.initDefault("fonts/OpenSans-Semibold.ttf", R.attr.fontPath);
    FlowManager.init(this);
    GCMUtils.initialize(this, "YOUR_GCM_SENDER_ID", MainActivity.class);
  }
}
