/*
 * Types into MainActivity's city search field and checks the autocomplete suggestions. Pressing
 * Enter without a choice only shows a toast. Picking the suggestion opens PrevisioneFragment for
 * that city's id. Last, a query that contains quotes must match nothing rather than break the SQL
 * or match every city. Filtering runs off the main thread, so each result is waited for.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.fragments.HomeFragment;
import it.eltaria.app.fragments.PrevisioneFragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

  @Test
  public void typedStartSuggestsCitiesEnterWarnsAndPickOpensForecast() {
    prefer("1001");
    MainActivity activity = startMain();
    AutoCompleteTextView field = activity.findViewById(R.id.action_search_citta);
    ListAdapter adapter = field.getAdapter();
    field.requestFocus();
    field.setText("Mil");
    // The adapter's filter publishes its results asynchronously, so the count is polled.
    waitUntil(() -> adapter.getCount() > 0);
    // Among the test cities only Milano starts with "Mil".
    assertEquals(1, adapter.getCount());
    assertEquals("Milano", ((Citta) adapter.getItem(0)).nome);

    // Enter without a pick only warns.
    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    // Both halves of the key press are sent, as a hardware Enter would send them.
    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    assertEquals(activity.getString(R.string.error_select_city), ShadowToast.getTextOfLatestToast());
    assertTrue(top(activity) instanceof HomeFragment);

    // Picking the suggestion from the drop-down, which leaves the activity with no focused view.
    pick(activity, R.id.action_search_citta, "Mil");
    assertTrue(top(activity) instanceof PrevisioneFragment);
    // The forecast page gets the picked city's id as a String argument: Milano is "2001".
    assertEquals("2001", top(activity).getArguments().getString(PrevisioneFragment.ARG_CITTA_ID));

    // A quote is data: bound, it neither breaks the query nor matches every city.
    AtomicInteger count = new AtomicInteger(-1);
    ((Filterable) adapter).getFilter().filter("' OR nome LIKE '", count::set);
    waitUntil(() -> count.get() >= 0);
    // Zero matches shows the quotes were compared as text; pasted into the SQL, the query would
    // either fail or match every name.
    assertEquals(0, count.get());
  }
}
