/*
 * Checks the database data shipped with the app and the Truss span builder. The first test reads
 * regions, provinces and stations back through DBFlow Select queries, reads city 1001's fields,
 * then saves a changed flag. After the save, the row count must be unchanged and the flag must be
 * stored. The second test nests pushSpan and popSpan calls around appended text and checks where
 * each span starts and ends.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.obrivik.library.utils.Truss;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import it.eltaria.app.database.model.Citta;
import it.eltaria.app.database.model.Postazione;

import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest extends AppTestSupport {

  @Test
  public void shippedDataReadsBackAndSaveUpdatesItsRow() {
    TreeSet<String> regioni = new TreeSet<>();
    // Select("regione") reads just that column for every city; the TreeSet removes duplicates and
    // sorts, giving "[Campania, Lazio, Lombardia]".
    for (Citta c : new Select("regione").from(Citta.class).where().queryList()) regioni.add(c.regione);
    assertEquals("[Campania, Lazio, Lombardia]", regioni.toString());
    TreeSet<String> province = new TreeSet<>();
    for (Citta c : new Select("provincia").from(Citta.class).where(Condition.column("regione").is("Lazio")).queryList()) {
      province.add(c.provincia);
    }
    // Only cities whose regione is Lazio, giving the provinces LT and RM.
    assertEquals("[LT, RM]", province.toString());
    assertEquals(4, new Select().from(Postazione.class).where().queryList().size());

    Citta roma = citta("1001");
    assertEquals("Roma", roma.nome);
    // The coordinates are compared within 1e-4.
    assertEquals(41.8967, roma.lat, 1e-4);
    assertEquals(12.4822, roma.lon, 1e-4);
    assertEquals("12", roma.id_regione);

    roma.preferito = true;
    roma.save(false);
    List<Citta> all = new Select().from(Citta.class).where().queryList();
    // Still 12 rows after save, so the save updated city 1001's row rather than adding one.
    assertEquals(12, all.size());
    assertTrue(citta("1001").preferito);
  }

  @Test
  public void trussSpansCoverWhatWasAppendedBetweenPushAndPop() {
    Object whole = new ForegroundColorSpan(0);
    Object blue = new ForegroundColorSpan(1);
    Object red = new ForegroundColorSpan(2);
    Object none = new ForegroundColorSpan(3);
    // Traced: "4°" fills offsets 0 to 2 under blue, " / " fills 2 to 5, and "15°" fills 5 to 8
    // under red. The outer span covers 0 to 8, and none wraps a null append that adds no text.
    Spanned text = (Spanned) new Truss().pushSpan(whole)
        .pushSpan(blue).append("4°").popSpan()
        .append(" / ")
        .pushSpan(red).append("15°").popSpan()
        .pushSpan(none).append(null).popSpan()
        .popSpan().build();

    assertEquals("4° / 15°", text.toString());
    assertEquals(0, text.getSpanStart(whole));
    assertEquals(8, text.getSpanEnd(whole));
    assertEquals(0, text.getSpanStart(blue));
    assertEquals(2, text.getSpanEnd(blue));
    assertEquals(5, text.getSpanStart(red));
    assertEquals(8, text.getSpanEnd(red));
    // A span around no text is not attached to the result, so its start is -1.
    assertEquals(-1, text.getSpanStart(none));
  }
}
