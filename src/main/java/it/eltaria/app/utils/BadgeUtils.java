/*
 * Decides whether the alerts badge shows by comparing the forecast's avvisi value with the one
 * last stored by setLastAvviso. Each decision is saved as the show flag, which showBadge reads
 * back, and is posted on the default EventBus as a ShowBadgeEvent.
 */
package it.eltaria.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obrivik.library.utils.ApplicationUtils;

import de.greenrobot.event.EventBus;

import it.eltaria.app.events.ShowBadgeEvent;
import it.eltaria.app.network.model.Previsione;

public class BadgeUtils
{
    private static final String PREFS = "avvisi";

    private static final String KEY_SHOW = "show";
    private static final String KEY_LAST = "last";

    public static void setBadge(Previsione previsione)
    {
        // Null or empty avvisi hides the badge. Otherwise the badge shows only for a new value:
        // stored "7" and incoming "8" shows it, while "8" and "8" hides it.
        if (!TextUtils.isEmpty(previsione.avvisi)) {
            String lastAvviso = getLastAvviso();
            if (!lastAvviso.equals(previsione.avvisi)) {
                setShow(true);
            } else {
                setShow(false);
            }
        } else {
            setShow(false);
        }
    }

    public static boolean showBadge()
    {
        return getShow();
    }

    private static String getLastAvviso()
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // When nothing is stored, the default can never match a non-empty avvisi, so the badge
        // shows.
        return sp.getString(KEY_LAST, "");
    }

    public static void setLastAvviso(String id)
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_LAST, id);
        editor.apply();
    }

    private static boolean getShow()
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_SHOW, false);
    }

    /**
     * Posts the event even when the flag is unchanged, so subscribers hear about every setBadge
     * call.
     */
    private static void setShow(boolean show)
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_SHOW, show);
        editor.apply();
        dispatchShow(show);
    }

    private static void dispatchShow(boolean show)
    {
        EventBus.getDefault().post(new ShowBadgeEvent(show));
    }
}
