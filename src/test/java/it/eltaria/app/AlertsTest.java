/*
 * Drives MainActivity through the alerts screens under Robolectric, against the local weather
 * server and its copied sample data. With city 1001 preferred, the test waits for the toolbar
 * badge, opens the list of four alert types, and opens each type in turn. For each type it checks
 * the adapter class, the row count and the last row's text, then goes back. It also posts a late
 * national-alert event, deletes one JSON file to force a 404 toast, and finally returns home,
 * where the badge must be gone. The helpers run the main looper through waitUntil, because loading
 * and layout only happen when it runs.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.adapters.AvvisoAdapter;
import it.eltaria.app.adapters.BurrascaAdapter;
import it.eltaria.app.adapters.MeteoAdapter;
import it.eltaria.app.events.AvvisoNazionaleLoaded;
import it.eltaria.app.fragments.AvvisiListFragment;
import it.eltaria.app.fragments.AvvisoFragment;
import it.eltaria.app.fragments.HomeFragment;
import it.eltaria.app.network.model.AvvisoGenerale;

import de.greenrobot.event.EventBus;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest extends AppTestSupport {

  private static ListView list(MainActivity a) {
    // Only valid while the top fragment is a list screen; on any other fragment the cast throws.
    return ((ListFragment) top(a)).getListView();
  }

  /** The list's row at position, once laid out. */
  private static View row(MainActivity a, int position) {
    // getChildCount counts rows that are laid out, not adapter items, so the wait also covers the
    // layout pass that follows a data load.
    waitUntil(() -> top(a).getView() != null && list(a).getChildCount() > position);
    return list(a).getChildAt(position);
  }

  /** Taps a row of the alert types list; the alert's rows must show the text, from an adapter of the class. */
  private static void open(MainActivity a, int position, Class<?> adapter, int rows, int id, String text) {
    // The position is passed as the id as well, which is what ListView hands to onListItemClick.
    list(a).performItemClick(row(a, position), position, position);
    assertTrue(top(a) instanceof AvvisoFragment);
    // Reads the text of the last row, at index rows - 1: for rows = 2 that is child 1, so the wait
    // in row also ensures that both rows exist.
    assertEquals(text, String.valueOf(((TextView) row(a, rows - 1).findViewById(id)).getText()));
    assertEquals(rows, list(a).getCount());
    assertTrue(adapter.isInstance(list(a).getAdapter()));
  }

  private static int visibility(View root, int id) {
    return root.findViewById(id).getVisibility();
  }

  @Test
  public void alertTypesOpenTheirAlertsAndViewingTheNationalClearsTheBadge() throws Exception {
    // Preferring 1001 also turns localization off, so the home screen loads that city rather than
    // waiting for a location.
    prefer("1001");
    MainActivity a = startMain();
    waitUntil(() -> visibility(a.getWindow().getDecorView(), R.id.alerts_badge) == View.VISIBLE);

    a.findViewById(R.id.toolbar_alerts_button).performClick();
    assertTrue(top(a) instanceof AvvisiListFragment);
    // Four alert types; only the first row, the national one, shows its count view.
    assertEquals(4, list(a).getCount());
    assertEquals(View.VISIBLE, visibility(row(a, 0), R.id.alert_item_count));
    assertEquals(View.GONE, visibility(row(a, 1), R.id.alert_item_count));

    open(a, 0, AvvisoAdapter.class, 1, R.id.avviso_desc,
        "Avviso nazionale: forti venti di maestrale sulle regioni tirreniche dal 16 dicembre.");
    a.onBackPressed();
    open(a, 1, MeteoAdapter.class, 2, R.id.avviso_tit, "Temporali nel Lazio");
    // A national answer that arrives late, here, is not shown on this page.
    EventBus.getDefault().post(new AvvisoNazionaleLoaded(new AvvisoGenerale(), null));
    // The page keeps its MeteoAdapter after the event, so the national result does not replace the
    // open page's content.
    assertTrue(list(a).getAdapter() instanceof MeteoAdapter);
    a.onBackPressed();
    open(a, 2, AvvisoAdapter.class, 1, R.id.avviso_desc,
        "Pericolo valanghe marcato (grado 3) sulle Alpi centrali sopra i 2000 m.");
    a.onBackPressed();
    open(a, 3, BurrascaAdapter.class, 2, R.id.avviso_tit, "Burrasca su Adriatico");
    a.onBackPressed();

    // The server reads from the temporary copy, so deleting the file there makes the next load of
    // that path answer 404.
    Files.delete(data.resolve("json/avvisi/burrasca.json"));
    list(a).performItemClick(row(a, 3), 3, 3);
    // The expected toast is error_http formatted with 404, compared with the latest toast on each
    // looper pass.
    String expected = String.format(a.getString(R.string.error_http), 404);
    waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));

    // Home reloads the forecast: its national alert has been seen.
    a.onBackPressed();
    // The second back press leaves the alerts screens; the next line checks that HomeFragment is
    // on top.
    a.onBackPressed();
    assertTrue(top(a) instanceof HomeFragment);
    // The badge hides only after home reloads the forecast, so this waits rather than asserting at
    // once.
    waitUntil(() -> visibility(a.getWindow().getDecorView(), R.id.alerts_badge) == View.GONE);
  }
}
