/*
 * Writes a meteogram file under the support's data directory for given coordinates, creates an
 * AMWidget and checks what its views show. The first test stores Milano in the "DATA" preferences
 * and expects today's min and max plus three hourly slots starting at the first hour after now.
 * The second stores no city and gives no stats for today, and expects the widget's first texts to
 * stay along with an error log. START is fixed once per class, so meteogram and the expected hour
 * agree.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends AppTestSupport {
  /**
   * The same zone as the file's "timezone" is used both for today's date in the stats and for the
   * expected hour text.
   */
  private static final ZoneId ROME = ZoneId.of("Europe/Rome");
  /**
   * Cut to whole seconds so Instant.toString has no fraction. Two hours back puts hours 0 to 2
   * before now and 3 to 7 after it.
   */
  private static final Instant START = Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(2, ChronoUnit.HOURS);
  private final Application app = RuntimeEnvironment.getApplication();
  private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

  @Test
  public void showsStoredCityTodayAndTheNextThreeHours() throws IOException {
    // commit writes synchronously, so the city is stored before the widget is created and reads
    // it.
    app.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit()
        .putString("widget_data", "{\"lat\":\"45.46420\",\"lon\":\"9.19000\",\"name\":\"Milano\"}").commit();
    // Stats for yesterday, today and tomorrow; only today's entry carries 4 and 15.
    meteogram("45.46420,9.19000", -1, 0, 1);
    int id = widgets.createWidget(AMWidget.class, R.layout.a_m_widget);
    // The widget loads its data asynchronously, so the test waits until the city name is shown.
    waitUntil(() -> text(widgets.getViewFor(id), R.id.cityName).equals("Milano"));

    View view = widgets.getViewFor(id);
    assertEquals("4°", text(view, R.id.minTemp));
    assertEquals("15°", text(view, R.id.maxTemp));
    // Hourly from two hours before now: the first time after now is the fourth (index 3).
    assertEquals(DateTimeFormatter.ofPattern("HH:mm").format(START.plus(3, ChronoUnit.HOURS).atZone(ROME)),
        text(view, R.id.rc1_hour));
    // The first slot is index 3, so its temperature is 10 + 3 = 13.
    assertEquals("13°", text(view, R.id.rc1_temp));
    // Index 3 is the only hour with rain, at 40.
    assertEquals("40%", text(view, R.id.rc1_prec));
    // The second slot, index 4, has no rain.
    assertEquals("0%", text(view, R.id.rc2_prec));
    // The third slot is index 5: 10 + 5 = 15.
    assertEquals("15°", text(view, R.id.rc3_temp));
    // A slot with rain shows the rain icon, and one without shows the no-rain icon.
    assertEquals(R.drawable.ico2_rain, icon(view, R.id.rc1_prec_ico));
    assertEquals(R.drawable.ico2_no_rain, icon(view, R.id.rc2_prec_ico));
  }

  @Test
  public void romeWithoutStatsForTodayKeepsTheFirstState() throws IOException {
    // Stats for yesterday and tomorrow only, so no entry has today's date.
    meteogram("41.89670,12.48220", -1, 1);
    int id = widgets.createWidget(AMWidget.class, R.layout.a_m_widget);
    waitUntil(() -> ShadowLog.getLogsForTag("XFAFO").stream()
        .anyMatch(l -> l.type == Log.ERROR && l.msg.contains("data not found")));

    View view = widgets.getViewFor(id);
    // With no data found the views keep the layout's starting texts.
    assertEquals(app.getString(R.string.appwidget_text), text(view, R.id.cityName));
    assertEquals("", text(view, R.id.minTemp));
    assertEquals("", text(view, R.id.rc1_hour));
  }

  /**
   * Writes the meteogram at lat,lon: eight hours from START (temperature 10 + i, rain 40% at
   * index 3 only) and daily stats for the given days from today (today: 4 to 15, else 1 to 2).
   */
  private static void meteogram(String latLon, int... days) throws IOException {
    StringBuilder ts = new StringBuilder();
    StringBuilder temps = new StringBuilder();
    StringBuilder prec = new StringBuilder();
    StringBuilder icons = new StringBuilder();
    for (int i = 0; i < 8; i++) {
      String sep = i == 0 ? "" : ",";
      // Hourly timestamps as ISO-8601 UTC text, one hour apart from START.
      ts.append(sep).append('"').append(START.plus(i, ChronoUnit.HOURS)).append('"');
      // Each series maps the index, as a string key, to its value: temperature 10 + i.
      temps.append(sep).append("\"").append(i).append("\":").append(10 + i);
      prec.append(sep).append("\"").append(i).append("\":").append(i == 3 ? 40 : 0);
      // Icon codes "01" to "04" repeat in turn: i = 5 gives 1 + 5 % 4 = 2, so "02".
      icons.append(sep).append("\"").append(i).append("\":\"0").append(1 + i % 4).append('"');
    }
    StringBuilder stats = new StringBuilder();
    for (int day : days) {
      // Midnight of the day in Rome, with its UTC offset, which is what identifies a day's stats.
      String date = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(LocalDate.now(ROME).plusDays(day).atStartOfDay(ROME));
      stats.append(stats.length() == 0 ? "" : ",").append("{\"localDate\":\"").append(date)
          .append(day == 0 ? "\",\"minCelsius\":4,\"maxCelsius\":15" : "\",\"minCelsius\":1,\"maxCelsius\":2")
          .append(",\"icon\":\"02\"}");
    }
    // Datasets 0, 3 and 9 hold the temperature, rain and icon series built above.
    String json = "{\"timeseries\":[" + ts + "],\"datasets\":{\"0\":{\"0\":{" + temps + "},\"3\":{" + prec
        + "},\"9\":{" + icons + "}}},\"extrainfo\":{\"timezone\":\"Europe/Rome\",\"stats\":[" + stats + "]}}";
    // The file path repeats the meteogram API path with the coordinates as the last segment, as
    // the widget requests it.
    Files.write(data.resolve("deda-meteograms/api/GetMeteogram/preset1/" + latLon), json.getBytes(StandardCharsets.UTF_8));
  }

  private static int icon(View view, int id) {
    // Returns the resource id the drawable was loaded from, so icons can be compared by id.
    return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
  }
}
