/*
 * Marks three more cities as favourites besides the preferred one and starts the app. It checks
 * the list sent at push registration, then opens the favourites screen. Two row deletes are made
 * before the list reloads, and both must unmark the right cities and resend the list. The one row
 * left must open its forecast. posts reads the server's recorded POSTs, so the waits follow the
 * app's background requests.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.fragments.PreferitiFragment;
import it.eltaria.app.fragments.PrevisioneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTestSupport {

  /** Lays the list out again, as the next frame does before another tap. */
  private static void relayout(ListView list) {
    // Measures and lays out the list at its current size, so the children are bound again to the
    // adapter's current rows without running the looper.
    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
  }

  @Test
  public void listsMarkedCitiesOpensAndUnmarksThem() {
    prefer("1001");
    // Marked in the order 3001, 2001, 1002 and saved directly, as the forecast screen's button
    // would.
    for (String id : new String[] {"3001", "2001", "1002"}) {
      Citta c = citta(id);
      c.preferito = true;
      c.save(false);
    }
    MainActivity activity = startMain();
    // Push registration at start sends the preferred city, then the favourites.
    waitUntil(() -> posts().contains("notifyAddCity.php token=stub-"));
    // The preferred 1001 comes first, then the favourites in ascending id, 1002|2001|3001, not in
    // the order they were marked.
    assertTrue(posts(), posts().contains("type=2&id=1001|1002|2001|3001"));

    activity.findViewById(R.id.action_preferiti_button).performClick();
    assertTrue(top(activity) instanceof PreferitiFragment);
    ListView list = ((PreferitiFragment) top(activity)).getListView();
    ListAdapter adapter = list.getAdapter();
    // Three rows: the preferred city is not listed unless it is also marked.
    waitUntil(() -> list.getChildCount() == 3);
    assertEquals("Fiumicino", text(list.getChildAt(0), R.id.preferito_nome));
    assertEquals("Milano", text(list.getChildAt(1), R.id.preferito_nome));

    // Two deletes before the list is reloaded: the second one unmarks the row it is tapped on.
    list.getChildAt(0).findViewById(R.id.preferito_delete).performClick();
    relayout(list);
    assertEquals("Milano", text(list.getChildAt(0), R.id.preferito_nome));
    list.getChildAt(0).findViewById(R.id.preferito_delete).performClick();
    assertFalse(citta("1002").preferito);
    assertFalse(citta("2001").preferito);
    // The trailing newline shows that id=1001|3001 ends a recorded line, and the adapter count of
    // 1 shows the reload has finished.
    waitUntil(() -> posts().contains("type=2&id=1001|3001\n") && adapter.getCount() == 1);
    // Builds a fresh row from the adapter, since the list's children may still show the rows from
    // before the reload.
    View row = adapter.getView(0, null, list);
    assertEquals("Napoli", text(row, R.id.preferito_nome));

    list.performItemClick(row, 0, 0);
    assertTrue(top(activity) instanceof PrevisioneFragment);
    assertEquals("3001", top(activity).getArguments().getString(PrevisioneFragment.ARG_CITTA_ID));
  }
}
