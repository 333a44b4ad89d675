/*
 * Finds the running Application through reflection in a static initializer, so callers need no
 * Context, and caches it with the debuggable flag. The application name and version details are
 * read from the package manager on first request and cached in static fields. If no Application is
 * found, the reference stays null, the debug flag is false, and the lazy getters fail when called.
 */
package com.obrivik.library.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ApplicationUtils {

    private static final Application sCurrentApplication;
    private static final boolean sDEBUG;

    private static int sVersionCode;
    private static String sVersionName;
    private static String sApplicationName;

    static {
        Application app = null;
        try {
            // A null result throws into the catch, which falls back to
            // ActivityThread.currentApplication; if that also fails, app stays null.
            app = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null);
            if (app == null)
                throw new IllegalStateException("Static initialization of Applications must be on main thread.");
        } catch (final Exception e) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (final Exception ex) {
            }
        } finally {
            // Assigning in finally makes sure the final field gets exactly one value on every
            // path.
            sCurrentApplication = app;
        }

        boolean debug = false;
        try {
            // A null application throws here; the catch swallows it, leaving debug false.
            final ApplicationInfo app_info = sCurrentApplication.getApplicationInfo();
            if ((app_info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE) {
                debug = true;
            } else {
                debug = false;
            }
        } catch (final Exception ignore) {
        } finally {
            sDEBUG = debug;
        }
    }

    private ApplicationUtils() {

    }

    public static Application getApplication() {
        return sCurrentApplication;
    }

    public static boolean isDEBUG() {
        return sDEBUG;
    }

    public static String getApplicationName() {
        if (sApplicationName == null) {
            loadApplicationName();
        }
        return sApplicationName;
    }

    public static int getVersionCode() {
        // Zero means "not loaded", so a real version code of 0 or a failed lookup triggers a new
        // lookup on every call.
        if (sVersionCode == 0) {
            loadVersionInfo();
        }
        return sVersionCode;
    }

    public static String getVersionName() {
        if (sVersionName == null) {
            loadVersionInfo();
        }
        return sVersionName;
    }

    private static void loadApplicationName() {
        try {
            final PackageInfo pInfo = sCurrentApplication.getPackageManager().getPackageInfo(sCurrentApplication.getPackageName(), 0);
            // A failed lookup leaves the name null, so the next call tries again.
            sApplicationName = pInfo.applicationInfo.loadLabel(sCurrentApplication.getPackageManager()).toString();
        } catch (final PackageManager.NameNotFoundException nameNotFound) {
        }
    }

    private static void loadVersionInfo() {
        try {
            final PackageInfo info = sCurrentApplication.getPackageManager().getPackageInfo(sCurrentApplication.getPackageName(), 0);
            sVersionCode = info.versionCode;
            sVersionName = info.versionName;
        } catch (final PackageManager.NameNotFoundException ignore) {
        }
    }

}
