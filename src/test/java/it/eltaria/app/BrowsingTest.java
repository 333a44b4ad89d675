/*
 * Browses forecasts from the toolbar, from regions to provinces to cities, and then the station
 * list, checking each level's names in order. names waits until exactly the expected number of
 * rows is laid out and reads each row's browsing_name. pick finds a row by its shown name and taps
 * it. Picking Lazio, then Roma, then the city Roma leads to a PrevisioneFragment for id 1001. The
 * station Roma Urbe opens a SituazioneFragment whose temperature arrives from the network.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListFragment;
import android.os.Looper;
import android.widget.ListView;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.fragments.PrevisioneFragment;
import it.eltaria.app.fragments.SituazioneFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest extends AppTestSupport {

  /** The names the browsing list shows, once laid out. */
  private static List<String> names(MainActivity a, int count) {
    ListView list = ((ListFragment) top(a)).getListView();
    // Waits for an exact child count, so a row still being laid out fails the wait instead of
    // giving a short name list.
    waitUntil(() -> list.getChildCount() == count);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < count; i++) names.add(text(list.getChildAt(i), R.id.browsing_name));
    return names;
  }

  private static void pick(MainActivity a, String name) {
    ListView list = ((ListFragment) top(a)).getListView();
    // Uses getCount as the expected row count, so every item must be on screen; indexOf gives the
    // child index to tap.
    int i = names(a, list.getCount()).indexOf(name);
    list.performItemClick(list.getChildAt(i), i, i);
  }

  @Test
  public void browsesForecastsByRegionProvinceCityAndStations() {
    prefer("1001");
    MainActivity a = startMain();

    a.findViewById(R.id.toolbar_previsioni_button).performClick();
    // Runs the click's fragment transaction before the list is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("Campania", "Lazio", "Lombardia"), names(a, 3));
    pick(a, "Lazio");
    assertEquals(List.of("Latina", "Roma"), names(a, 2));
    pick(a, "Roma");
    // The name Roma appears both as a province and as a city; the second pick taps the city row,
    // id 1001.
    assertEquals(List.of("Fiumicino", "Roma"), names(a, 2));
    pick(a, "Roma");
    assertTrue(top(a) instanceof PrevisioneFragment);
    assertEquals("1001", top(a).getArguments().getString(PrevisioneFragment.ARG_CITTA_ID));

    a.findViewById(R.id.toolbar_situazione_button).performClick();
    // Four stations, the same number of Postazione rows DataTest counts.
    assertEquals(List.of("Milano Linate", "Napoli Capodichino", "Roma Ciampino", "Roma Urbe"), names(a, 4));
    pick(a, "Roma Urbe");
    assertTrue(top(a) instanceof SituazioneFragment);
    // The station label is there at once, while the temperature needs the network load, hence the
    // wait below.
    assertEquals("ROMA URBE, RM", text(top(a).getView(), R.id.situazione_postazione));
    waitForText(a, R.id.situazione_temperatura, "11°");
    assertEquals("72%", text(top(a).getView(), R.id.situazione_umidita));
  }
}
