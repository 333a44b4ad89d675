/*
 * Builds a pipe-separated list of Citta ids, with the preferred city first and then rows whose
 * preferito column is true. A background thread sends that list with the GCM registration id, and
 * ResetPreferiti sends null in its place. Both sends are skipped while no registration id exists.
 */
package it.eltaria.app.utils;

import com.obrivik.library.gcm.GCMUtils;
import com.obrivik.library.utils.ThreadManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import it.eltaria.app.database.model.Citta;
import it.eltaria.app.network.MAMRestAPI;

import java.util.List;

public class PreferitiHelper
{
    PreferitiHelper() {}

    static String getPreferitiIds()
    {
        // Example: preferred id A and flagged rows A, B and C give "A|B|C". The loop skips the
        // preferred id so that it appears only once.
        String ret = StorageHelper.getPreferredCitta().id;

        List<Citta> citta = new Select("id").from(Citta.class).where(Condition.column("preferito").is(true)).queryList();
        for (Citta c : citta) {
            if (!c.id.equals(StorageHelper.getPreferredCitta().id)) {
                ret = ret + "|" + c.id;
            }
        }

        return ret;
    }

    public static void SendPreferiti()
    {
        ThreadManager.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {
                // The database query inside getPreferitiIds runs here off the caller's thread, as
                // does the REST call.
                if (GCMUtils.getRegistrationId() != null) {
                    MAMRestAPI.getRest().setPreferiti(GCMUtils.getRegistrationId(), PreferitiHelper.getPreferitiIds());
                }
            }
        });
    }

    public static void ResetPreferiti()
    {
        ThreadManager.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {
                if (GCMUtils.getRegistrationId() != null) {
                    MAMRestAPI.getRest().setPreferiti(GCMUtils.getRegistrationId(), null);
                }
            }
        });
    }
}
