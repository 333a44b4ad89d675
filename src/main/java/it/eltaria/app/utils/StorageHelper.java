/*
 * Keeps three settings in the storage SharedPreferences file: the preferred Citta id, plus
 * localization and push flags that both default to true. Each setter commits synchronously, then
 * posts its own event on the default EventBus. The preferred Citta is also cached in a static
 * field; it is loaded lazily by id from the database on first read and replaced directly by
 * setPreferredCitta.
 */
package it.eltaria.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrivik.library.utils.ApplicationUtils;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import de.greenrobot.event.EventBus;

import it.eltaria.app.database.model.Citta;
import it.eltaria.app.events.DefaultCittaChanged;
import it.eltaria.app.events.LocalizzazioneEnabled;
import it.eltaria.app.events.PushEnabled;

public class StorageHelper
{
    private static final String PREF = "storage";
    private static final String CITTA_KEY = "citta";
    private static final String LOCALIZZAZIONE_KEY = "localizzazione";
    private static final String PUSH_KEY = "push";
    /**
     * Shared by all callers. A null lookup result is not cached, so each call repeats the query
     * until a matching row exists.
     */
    private static Citta preferredCitta;

    public static Citta getPreferredCitta()
    {
        if (preferredCitta == null) {
            preferredCitta = _getPreferredCitta();
        }
        return preferredCitta;
    }

    public static void setPreferredCitta(Citta citta)
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // The id is committed and the cache is set before the event, so subscribers that call
        // getPreferredCitta get the new city.
        edit.putString(CITTA_KEY, citta.id);
        edit.commit();
        preferredCitta = citta;
        EventBus.getDefault().post(new DefaultCittaChanged());
    }

    private static Citta _getPreferredCitta()
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // querySingle yields null when no row has the stored id, so callers of getPreferredCitta
        // must expect null.
        String cittaId = sp.getString(CITTA_KEY, "");
        Citta citta = new Select().from(Citta.class).where(Condition.column("id").is(cittaId)).querySingle();
        return citta;
    }

    public static void enableLocalizzazione(boolean enable)
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(LOCALIZZAZIONE_KEY, enable);
        edit.commit();
        EventBus.getDefault().post(new LocalizzazioneEnabled());
    }

    public static boolean isLocalizzazioneEnabled()
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Defaults to true, so localization counts as on until it is turned off.
        return sp.getBoolean(LOCALIZZAZIONE_KEY, true);
    }

    public static void enablePush(boolean enable)
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(PUSH_KEY, enable);
        edit.commit();
        EventBus.getDefault().post(new PushEnabled());
    }

    public static boolean isPushEnabled()
    {
        SharedPreferences sp = ApplicationUtils.getApplication().getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return sp.getBoolean(PUSH_KEY, true);
    }
}
