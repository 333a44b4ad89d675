/*
 * Builds view intents for URLs and map directions, and checks whether an intent can be handled,
 * using the Application from ApplicationUtils.
 */
package com.obrivik.library.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;
import java.util.Locale;

public final class IntentUtils {

    private IntentUtils() {

    }

    public static boolean isAvailable(final Intent intent) {
        final PackageManager packageManager = ApplicationUtils.getApplication().getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which
        // startActivity needs.
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static Intent openUrl(final String url) {
        final Uri uri = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static Intent openDirection(final double startLat, final double startLng, final double endLat, final double endLng) {

        final Uri uri =
                Uri.parse(String.format(Locale.US, "http://maps.google.com/maps?f=d&saddr=%.6f%%20%.6f&daddr=%.6f%%20%.6f&hl=en", startLat, startLng, endLat, endLng));

        return new Intent(Intent.ACTION_VIEW, uri);
    }

}
