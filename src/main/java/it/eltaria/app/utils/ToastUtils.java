/*
 * Shows a toast using the application context, so callers need no Context of their own; the
 * duration goes straight to Toast.
 */
package it.eltaria.app.utils;

import android.widget.Toast;

import com.obrivik.library.utils.ApplicationUtils;

public final class ToastUtils {

    private ToastUtils() {
        // this class is not publicly instantiable
    }

    public static void show(final String message, final int duration) {
        Toast.makeText(ApplicationUtils.getApplication(), message, duration).show();
    }
}
