package it.eltaria.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.utils.StorageHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubserver.WeatherServer;

/**
 * Starts the stand-in weather server on a copy of stubs/data and points the app's address settings
 * at it; helpers to drive the app as a person would.
 */
public abstract class AppTestSupport {
  protected static WeatherServer server;
  protected static Path data;

  @BeforeClass
  public static void startServer() throws IOException {
    data = Files.createTempDirectory("weather");
    Path from = new File("stubs/data").toPath();
    try (Stream<Path> files = Files.walk(from)) {
      for (Path p : (Iterable<Path>) files::iterator) {
        Path to = data.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
      }
    }
    server = WeatherServer.start(0, data.toFile());
    String url = "http://127.0.0.1:" + server.port() + "/";
    System.setProperty("it.eltaria.app.baseUrl", url);
    System.setProperty("it.eltaria.app.meteogramUrl", url + "deda-meteograms/api/GetMeteogram/preset1/");
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** Runs the main looper until the condition holds: network, database and push work post back to it. */
  protected static void waitUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) fail("timed out waiting");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The POSTs the stand-in server recorded. */
  protected static String posts() {
    try {
      Path log = data.resolve("posts.log");
      return Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  protected static Citta citta(String id) {
    return new Select().from(Citta.class).where(Condition.column("id").is(id)).querySingle();
  }

  /** Stores the preferred city with localization off, as the settings screen would. */
  protected static void prefer(String id) {
    StorageHelper.enableLocalizzazione(false);
    StorageHelper.setPreferredCitta(citta(id));
  }

  protected static MainActivity startMain() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  protected static Fragment top(MainActivity activity) {
    return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
  }

  protected static String text(View root, int id) {
    return String.valueOf(((TextView) root.findViewById(id)).getText());
  }

  /** Waits for the top fragment to be of the given class and its view to show the text in view id. */
  protected static void waitForText(MainActivity activity, int id, String expected) {
    waitUntil(() -> top(activity).getView() != null && text(top(activity).getView(), id).contains(expected));
  }

  /** Plays one network location fix, taken now, to the location service. */
  protected static void playFix(Context context, double latitude, double longitude, float accuracy) {
    Location fix = new Location(LocationManager.NETWORK_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setAccuracy(accuracy);
    fix.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
  }

  /** Types the start of a name in a search field and picks the first suggestion of its drop-down. */
  protected static void pick(Activity activity, int fieldId, String start) {
    AutoCompleteTextView field = activity.findViewById(fieldId);
    field.requestFocus();
    field.setText(start);
    waitUntil(() -> field.getAdapter().getCount() > 0);
    field.showDropDown(); // Robolectric's window has no focus, so the list would not open by itself
    ListPopupWindow popup = ReflectionHelpers.getField(field, "mPopup");
    waitUntil(() -> popup.getListView().getChildCount() > 0);
    popup.performItemClick(0);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
