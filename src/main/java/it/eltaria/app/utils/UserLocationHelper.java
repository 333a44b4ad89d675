/*
 * Finds the Citta nearest to the device. It starts a LocationHelper with a 15 s timeout, takes the
 * first fix reported, stops updates and scans all Citta rows for the smallest distance. The
 * result, or null on timeout, goes to a weakly held listener; if that listener has been collected
 * meanwhile, nothing is delivered.
 */
package it.eltaria.app.utils;

import android.location.Location;

import com.raizlabs.android.dbflow.runtime.transaction.ResultReceiver;
import com.raizlabs.android.dbflow.sql.language.Select;

import it.eltaria.app.database.model.Citta;

import java.lang.ref.WeakReference;
import java.util.List;

public class UserLocationHelper implements LocationHelper.LocationHelperListener
{
    public interface UserLocationListener
    {
        void onCompleted(Citta citta);
    }

    WeakReference<UserLocationListener> listenerRef;

    private LocationHelper locationHelper = new LocationHelper(this);

    public UserLocationHelper() {}

    public void findCitta(UserLocationListener listener)
    {
        // Stopping first resets any search in progress, since start(long) does nothing while
        // already started; 1000 * 15 is 15000 ms.
        listenerRef = new WeakReference<>(listener);
        locationHelper.stop();
        locationHelper.start(1000 * 15);
    }

    public boolean isFinding()
    {
        return locationHelper.isStarted();
    }

    public void stopFind()
    {
        locationHelper.stop();
    }

    private void dispatchCitta(final Citta citta)
    {
        UserLocationListener listener = listenerRef.get();
        if (listener != null) {
            listener.onCompleted(citta);
        }
    }

    @Override
    public void onNewLocation(Location location)
    {
        // Stopping at the first fix keeps each findCitta to a single result.
        locationHelper.stop();

        final Location f_location = location;

        new Select()
                .from(Citta.class)
                .where()
                .transactList(new ResultReceiver<List<Citta>>()
                {
                    @Override
                    public void onResultReceived(List<Citta> cittas)
                    {
                        Citta nearestCitta = null;
                        // Starts at Float.MAX_VALUE so the first finite distance replaces it; an
                        // empty table dispatches null, just like a timeout.
                        float distance = Float.MAX_VALUE;
                        for (Citta c : cittas) {
                            Location cittaLoc = new Location("citta");
                            cittaLoc.setLatitude(c.lat);
                            cittaLoc.setLongitude(c.lon);

                            float dist = cittaLoc.distanceTo(f_location);
                            if (dist < distance) {
                                nearestCitta = c;
                                distance = dist;
                            }
                        }

                        dispatchCitta(nearestCitta);
                    }
                });

    }

    @Override
    public void onTimedOut()
    {
        dispatchCitta(null);
    }
}
