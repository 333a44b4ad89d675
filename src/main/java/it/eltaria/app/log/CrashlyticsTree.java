package it.eltaria.app.log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree that hands every log line to Crashlytics, and the throwable, if any, as a logged
 * exception.
 */
public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(priority, tag, message);
        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}
