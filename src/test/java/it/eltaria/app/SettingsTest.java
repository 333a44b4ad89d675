/*
 * Walks MainActivity's settings popup. Items 1 and 2 open GeneralActivity with the guide and
 * privacy texts. Item 0 opens WelcomeActivity, where picking a city, turning off localisation and
 * turning off push each take effect. Robolectric only records startActivity calls, so started
 * rebuilds each launched activity from the intent MainActivity recorded. It also checks that the
 * intent names the expected class.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.Switch;

import com.google.android.gcm.GCMRegistrar;

import it.eltaria.app.activity.GeneralActivity;
import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.activity.WelcomeActivity;
import it.eltaria.app.utils.StorageHelper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

  @Test
  public void menuOpensGuidePrivacyAndSettingsWhichApply() {
    StorageHelper.setPreferredCitta(citta("1001"));
    MainActivity main = startMain();
    // Startup posts asynchronously; waiting here keeps that post from being mistaken for one sent
    // from the settings below.
    waitUntil(() -> posts().contains("type=2"));

    main.findViewById(R.id.action_settings_button).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // The listener is called directly with menu items, so no popup has to be shown or tapped.
    PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
    Menu menu = popup.getMenu();

    listener.onMenuItemClick(menu.getItem(1));
    assertEquals(main.getString(R.string.guida_text), page(main));
    listener.onMenuItemClick(menu.getItem(2));
    assertEquals(main.getString(R.string.privacy_text), page(main));

    listener.onMenuItemClick(menu.getItem(0));
    // Item 0 launches WelcomeActivity, the settings screen this test uses.
    Activity welcome = started(main, WelcomeActivity.class);
    pick(welcome, R.id.welcome_search_citta, "Nap");
    // Picking the "Nap" suggestion stores city 3001 as the preferred city at once.
    assertEquals("3001", StorageHelper.getPreferredCitta().id);

    Switch localizzazione = welcome.findViewById(R.id.welcome_localizzazione);
    // Localisation starts enabled, so one click turns it off.
    assertTrue(localizzazione.isChecked());
    localizzazione.performClick();
    assertFalse(StorageHelper.isLocalizzazioneEnabled());

    welcome.findViewById(R.id.welcome_push).performClick();
    // Turning push off sends a post with type=-1, which is waited for because it goes out
    // asynchronously.
    waitUntil(() -> posts().contains("type=-1"));
    // GCMRegistrar clears the id once its unregistered broadcast is handled, and it reads "" when
    // none is stored.
    assertEquals("", GCMRegistrar.getRegistrationId(main));
  }

  /** Builds the activity MainActivity started, from the intent it started it with. */
  private static <T extends Activity> T started(MainActivity main, Class<T> type) {
    // Each call takes the next recorded launch, so every started activity is read only once.
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static String page(MainActivity main) {
    // Returns the text GeneralActivity shows for the page just opened from the menu.
    return text(started(main, GeneralActivity.class).getWindow().getDecorView(), R.id.general_text);
  }
}
