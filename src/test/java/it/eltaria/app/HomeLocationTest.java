package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.activity.WelcomeActivity;
import it.eltaria.app.utils.LocationHelper;
import it.eltaria.app.utils.StorageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeLocationTest extends AppTestSupport {

  @Test
  public void noCityOpensWelcomeUnlessLocalizationFindsTheNearest() {
    // Localization off and no city stored: the settings screen opens to choose one.
    StorageHelper.enableLocalizzazione(false);
    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals(WelcomeActivity.class.getName(),
        shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
    first.pause().stop().destroy();

    // Localization on, still no city stored: a fix near Milano makes Milano the preferred city.
    StorageHelper.enableLocalizzazione(true);
    MainActivity activity = startMain();
    Location fix = new Location(LocationManager.NETWORK_PROVIDER);
    fix.setLatitude(45.47);
    fix.setLongitude(9.18);
    fix.setAccuracy(100);
    fix.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    waitForText(activity, R.id.previsione_big_t_max, "9°");
    assertEquals("Milano", text(top(activity).getView(), R.id.previsione_big_citta));
    assertEquals("2001", StorageHelper.getPreferredCitta().id);

    // The cached fix, asked for with no listener set, goes to no one.
    new LocationHelper(null).requestLastLocation();
  }
}
