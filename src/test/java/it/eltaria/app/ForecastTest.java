/*
 * Walks the forecast screen of a city found by search. It checks the eight time slots, choosing a
 * slot, moving to the next day, toggling the favourite mark and its push update, and opening the
 * alerts. Finally it checks the error toast when the forecast file is missing. Taps go through
 * click, which runs the looper afterwards, because the screen's listeners act only once it has
 * run. lastPost reads the newest recorded POST, so each toggle can be checked on its own.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.enums.ALERT_TYPE;
import it.eltaria.app.fragments.AvvisoFragment;
import it.eltaria.app.fragments.PrevisioneFragment;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForecastTest extends AppTestSupport {

  /**
   * Hour labels of the eight slots, in on-screen order, matched by index with the expected hours
   * below.
   */
  private static final int[] HOURS = {R.id.fascia_1_h, R.id.fascia_2_h, R.id.fascia_3_h, R.id.fascia_4_h,
      R.id.fascia_5_h, R.id.fascia_6_h, R.id.fascia_7_h, R.id.fascia_8_h};

  /** Clicks as a person would: the butterknife listeners ignore a click until the looper has run. */
  private static void click(MainActivity a, int id) {
    top(a).getView().findViewById(id).performClick();
    // Without this the next tap in the same looper pass would be ignored.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String lastPost() {
    // trim drops the trailing newline, so the last element is the newest POST and not an empty
    // string.
    String[] lines = posts().trim().split("\n");
    return lines[lines.length - 1];
  }

  @Test
  public void forecastSlotsDaysPreferitiAlertsAndFailedLoad() throws Exception {
    prefer("1001");
    MainActivity a = startMain();
    // Waits for the start-up registration so that it is not read later as the newest POST.
    waitUntil(() -> posts().contains("notifyAddCity.php"));

    // "Mil" yields Milano as the first suggestion, id 2001.
    pick(a, R.id.action_search_citta, "Mil");
    assertEquals("2001", top(a).getArguments().getString(PrevisioneFragment.ARG_CITTA_ID));
    // The last slot's label is filled last, so waiting on it ensures that all eight are shown.
    waitForText(a, R.id.fascia_8_h, "21:00");
    String[] hours = {"00:00", "03:00", "06:00", "09:00", "12:00", "15:00", "18:00", "21:00"};
    // Eight slots, three hours apart, from 00:00 to 21:00.
    for (int i = 0; i < 8; i++) assertEquals(hours[i], text(top(a).getView(), HOURS[i]));
    assertEquals("Milano", text(top(a).getView(), R.id.previsione_citta));

    click(a, R.id.fascia_5);
    assertEquals("9°", text(top(a).getView(), R.id.previsione_t));
    // Slot 5, 12:00, showed 9°; slot 2, 03:00, shows 2° and becomes selected.
    click(a, R.id.fascia_2);
    assertEquals("2°", text(top(a).getView(), R.id.previsione_t));
    assertTrue(top(a).getView().findViewById(R.id.fascia_2).isSelected());
    assertEquals("1° / 8°", text(top(a).getView(), R.id.previsione_tomorrow_temperature));

    // Day 2 has four slots, shown on the right; the chosen slot moves to the first filled one.
    click(a, R.id.previsione_tomorrow);
    assertEquals("-", text(top(a).getView(), R.id.fascia_1_h));
    assertEquals("09:00", text(top(a).getView(), R.id.fascia_5_h));
    assertEquals("5°", text(top(a).getView(), R.id.previsione_t));
    assertEquals("2° / 9°", text(top(a).getView(), R.id.previsione_tomorrow_temperature));
    assertEquals("3° / 10°", text(top(a).getView(), R.id.previsione_after_tomorrow_temperature));

    // Marked: saved, then sent with the preferred city first.
    click(a, R.id.previsione_preferiti_button);
    // The first toggle saves the mark and sends 1001|2001; the second sends 1001 alone.
    waitUntil(() -> lastPost().endsWith("id=1001|2001"));
    assertTrue(citta("2001").preferito);
    click(a, R.id.previsione_preferiti_button);
    waitUntil(() -> lastPost().endsWith("id=1001"));
    assertFalse(citta("2001").preferito);

    click(a, R.id.previsione_avvisi);
    Bundle args = top(a).getArguments();
    assertTrue(top(a) instanceof AvvisoFragment);
    assertEquals(ALERT_TYPE.ALERT_TYPE_ELTARIA.ordinal(), args.getInt(AvvisoFragment.ARG_TYPE));
    // The alerts open for the city's regione id, "3" for Milano, with the ALERT_TYPE_ELTARIA type.
    assertEquals("3", args.getString(AvvisoFragment.ARG_REGIONE));

    // Deleting the file for 2002 makes the server answer 404 when the "Rho" search opens it.
    Files.delete(data.resolve("json/previsione/2002.json"));
    pick(a, R.id.action_search_citta, "Rho");
    String expected = String.format(a.getString(R.string.error_http), 404);
    waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
  }
}
