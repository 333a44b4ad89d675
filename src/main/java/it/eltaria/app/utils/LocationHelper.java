/*
 * Collects fixes from the network and GPS providers and forwards only those that beat the last
 * accepted one by age and accuracy. start(long) registers for updates and arms an optional
 * timeout. An accepted fix cancels that timeout; if it expires, the updates are removed and
 * onTimedOut is called. requestLastLocation seeds the same oldLocation with a cached fix, so later
 * live updates are judged against it.
 */
package it.eltaria.app.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.obrivik.library.utils.ApplicationUtils;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class LocationHelper implements LocationListener
{
    public interface LocationHelperListener
    {
        void onNewLocation(Location location);

        void onTimedOut();
    }

    /**
     * Updates arrive at most every 300000 ms (5 minutes) and only after 1000 m of movement, which
     * are the units requestLocationUpdates takes.
     */
    private static final long DEFAULT_MIN_TIME = 1000 * 60 * 5;
    private static final float DEFAULT_MIN_DISTANCE = 1000;

    private boolean isStarted = false;
    private Location oldLocation;
    private String lastReason = "";

    private LocationHelperListener listener;

    /**
     * Bound to the constructing thread's Looper, so the timeout's stop(true) and onTimedOut run
     * there rather than on the Timer thread.
     */
    private Handler handler = new Handler();
    protected Timer mTimerTimeout = null;

    LocationManager locationManager = (LocationManager) ApplicationUtils.getApplication().getSystemService(Context.LOCATION_SERVICE);

    public LocationHelper(LocationHelperListener listener)
    {
        this.listener = listener;
    }

    public LocationHelperListener getListener()
    {
        return listener;
    }


    public void setListener(LocationHelperListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location)
    {
        newLocation(location);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle)
    {

    }

    @Override
    public void onProviderEnabled(String s)
    {

    }

    @Override
    public void onProviderDisabled(String s)
    {

    }

    public boolean isStarted()
    {
        return isStarted;
    }

    /**
     * Does nothing while already started. A timeout of zero or less arms no timer; otherwise
     * stop(true) fires after timeoutMillisecs unless an accepted fix in newLocation cancels it
     * first.
     */
    public void start(final long timeoutMillisecs)
    {
        if (!isStarted) {
            start();
            cleanTimeout();
            if (timeoutMillisecs > 0) {
                if (mTimerTimeout == null) {
                    mTimerTimeout = new Timer();
                }
                mTimerTimeout.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                stop(true);
                            }
                        });
                    }
                }, timeoutMillisecs);
            }
        }
    }

    /**
     * Registers with both providers. A provider absent on the device throws
     * IllegalArgumentException and is skipped, so isStarted turns true if either registration
     * succeeds. A SecurityException, thrown without location permission, sets it to false.
     */
    @SuppressWarnings({"unused", "all"})
    public boolean start()
    {
        try {
            try {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, DEFAULT_MIN_TIME, DEFAULT_MIN_DISTANCE,
                        this);
                isStarted = true;
            } catch (IllegalArgumentException e) {
            }
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, DEFAULT_MIN_TIME, DEFAULT_MIN_DISTANCE,
                        this);
                isStarted = true;
            } catch (IllegalArgumentException e) {
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            isStarted = false;
        }

        return isStarted;
    }

    public void stop()
    {
        stop(false);
    }

    /**
     * Sends a cached fix at once to the listener, if one is set, without comparing it to oldLocation.
     */
    public void requestLastLocation()
    {
        if (listener != null) {
            Location netLast = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location gpsLast = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            Location locationToSend = null;

            // When both cached fixes exist, the network one is sent only if isBetterLocation ranks
            // it above GPS; equal time and accuracy goes to GPS.
            if (gpsLast != null && netLast != null) {
                if (isBetterLocation(netLast, gpsLast)) {
                    locationToSend = netLast;
                } else {
                    locationToSend = gpsLast;
                }
            } else if (gpsLast != null) {
                locationToSend = gpsLast;
            } else if (netLast != null) {
                locationToSend = netLast;
            }

            if (locationToSend != null) {
                oldLocation = locationToSend;
                listener.onNewLocation(locationToSend);
                Timber.d("LocationReceiver send last location");
            }
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so it is dropped here and start builds a new one.
     */
    private void cleanTimeout()
    {
        if (mTimerTimeout != null) {
            mTimerTimeout.cancel();
            mTimerTimeout.purge();
            mTimerTimeout = null;
        }
    }

    private void stop(boolean timeout)
    {
        // The timer is cleared first, while updates are removed and isStarted cleared only after
        // onTimedOut, so the callback still sees isStarted() as true.
        cleanTimeout();
        if (timeout && listener != null) {
            listener.onTimedOut();
        }
        locationManager.removeUpdates(this);
        isStarted = false;
    }

    private void newLocation(Location location)
    {
        String dbg = "LocationReceiver new location accuracy = " + location.getAccuracy() + " provider = " + location.getProvider();

        // An accepted fix cancels the timeout even with no listener set. It is forwarded only
        // while started; a fix handled while stopped still replaces oldLocation but reaches no
        // one.
        if (isBetterLocation(location, oldLocation)) {
            cleanTimeout();
            oldLocation = location;
            if (listener != null && isStarted) {
                listener.onNewLocation(location);
            }
            Timber.d("%s accepted. Reason = %s", dbg, lastReason);
        } else {
            Timber.d("%s dropped. Reason = %s", dbg, lastReason);
        }
    }

    /**
     * Verdicts in order: no previous fix wins, over 2 minutes newer wins, over 2 minutes older
     * loses, then a smaller accuracy radius wins. Example: a gps fix 60 s newer with accuracy 150
     * m against an old gps fix at 50 m gives delta_acc 100, so it passes only the same-provider
     * test.
     */
    private boolean isBetterLocation(Location location, Location currentBestLocation)
    {
        final boolean ret = true;
        final boolean drop = false;

        if (currentBestLocation == null) {
            lastReason = "No old location";
            return ret;
        }

        long DELTA_TIME = 1000 * 60 * 2;    // 2 minuti
        final long delta_t = location.getTime() - currentBestLocation.getTime();

        if (delta_t > DELTA_TIME) {  //2' dall'ultima (piu' recente)
            lastReason = "Significantly newer";
            return ret;
        }

        if (delta_t < -DELTA_TIME) { //2' dall'ultima (piu' vecchia) -> non la salvo piu' accurata
            lastReason = "Significantly older";
            return drop;
        }

        // The cast truncates toward zero, so a gain under 1 m, such as -0.5, becomes 0 and does
        // not count as better.
        final int delta_acc = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());

        if (delta_acc < 0) { // piu' accurata
            lastReason = "Accuracy better";
            return ret;
        }

        // Only delta_acc >= 0 reaches here, so this matches a newer fix with exactly equal
        // accuracy.
        if (delta_t > 0 && delta_acc <= 0) { //piu' recente ma non meno accurata
            lastReason = "Newer and not worse";
            return ret;
        }

        // A newer fix from the same non-null provider passes when its radius is worse by less than
        // 200 m.
        if (delta_t > 0 && delta_acc < 200 && location.getProvider() != null && location.getProvider().equals(currentBestLocation.getProvider())) {
            lastReason = "Same provider";
            return ret;
        }

        lastReason = "Accuracy worse";
        return drop;
    }
}
