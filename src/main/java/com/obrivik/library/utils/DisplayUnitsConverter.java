/*
 * Converts between dp, sp and pixels using the system resources' display metrics, so no Context is
 * needed.
 */
package com.obrivik.library.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayUnitsConverter {

    private DisplayUnitsConverter() {

    }

    public static float dpToPx(final float dp) {
        // The scale is densityDpi / 160; at 480 dpi, 10 dp gives 10 * 3 = 30 px.
        return (dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static float pxToDp(final float px) {
        return (px / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static float spToPx(final float sp) {
        // scaledDensity also includes the user's font-size setting, so sp results change with that
        // setting.
        return (sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static float pxToSp(final float px) {
        return (px / Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

}
