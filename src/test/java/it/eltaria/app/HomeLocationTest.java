package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
    playFix(activity, 45.47, 9.18, 100);
    waitForText(activity, R.id.previsione_big_t_max, "9°");
    assertEquals("Milano", text(top(activity).getView(), R.id.previsione_big_citta));
    assertEquals("2001", StorageHelper.getPreferredCitta().id);

    // The cached fix, asked for with no listener set, goes to no one.
    new LocationHelper(null).requestLastLocation();
  }
}
