/*
 * Starts the app with city 1001 preferred and checks that the home screen shows Roma's forecast.
 * It then taps the second small card, which opens a PrevisioneFragment for the same city with day
 * 2.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.fragments.HomeFragment;
import it.eltaria.app.fragments.PrevisioneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

  @Test
  public void homeShowsPreferredCityAndCardsOpenTheirDay() {
    prefer("1001");
    MainActivity activity = startMain();
    assertTrue(top(activity) instanceof HomeFragment);
    // Waits, because the forecast loads over the network after start; the city name is checked
    // only once 15° is shown.
    waitForText(activity, R.id.previsione_big_t_max, "15°");
    assertEquals("Roma", text(top(activity).getView(), R.id.previsione_big_citta));

    top(activity).getView().findViewById(R.id.home_small_2).performClick();
    Bundle args = top(activity).getArguments();
    assertTrue(top(activity) instanceof PrevisioneFragment);
    assertEquals("1001", args.getString(PrevisioneFragment.ARG_CITTA_ID));
    // The second small card carries day 2 in its arguments.
    assertEquals(2, args.getInt(PrevisioneFragment.ARG_DAY));
  }
}
