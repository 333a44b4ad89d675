/*
 * Checks push registration and handling end to end, with cities 1001 and 2001 both marked as
 * favourites. Starting MainActivity registers through GCMRegistrar, and the id it stores must
 * reach the notifyAddCity.php post along with both city ids. openPush then broadcasts pushes of
 * types 1, 9 and 2 on the same controller and opens each notification, and the resulting page is
 * checked. Last, an activity launched straight from a push intent must stay on Home after back and
 * recreation.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;
import com.obrivik.library.gcm.GCMUtils;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.enums.ALERT_TYPE;
import it.eltaria.app.fragments.AvvisoFragment;
import it.eltaria.app.fragments.HomeFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

  @Test
  public void registrationSendsFavouritesAndPushesOpenTheirPage() {
    prefer("1001");
    Citta other = citta("2001");
    other.preferito = true;
    other.save(true);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    // Registration is answered by a broadcast and the post is sent later, so it is waited for
    // rather than checked at once.
    waitUntil(() -> posts().contains("notifyAddCity.php"));
    // The id is random on each run, so it is read back from GCMRegistrar instead of being written
    // here.
    String token = GCMRegistrar.getRegistrationId(activity);
    // The "&" after the token checks that the whole token was sent, not just a prefix of it.
    assertTrue(posts(), posts().contains("token=" + token + "&"));
    // The ids are joined by "|" in this order, the preferred city first.
    assertTrue(posts(), posts().contains("id=1001|2001"));

    Fragment page = openPush(controller, "1");
    assertTrue(page instanceof AvvisoFragment);
    // The page receives its alert type as the enum's ordinal in its arguments.
    assertEquals(ALERT_TYPE.ALERT_TYPE_NAZIONALE.ordinal(), page.getArguments().getInt(AvvisoFragment.ARG_TYPE));
    // Type "9" opens no alert page and leaves Home on top.
    assertTrue(openPush(controller, "9") instanceof HomeFragment);
    page = openPush(controller, "2");
    assertEquals(ALERT_TYPE.ALERT_TYPE_ELTARIA.ordinal(), page.getArguments().getInt(AvvisoFragment.ARG_TYPE));

    // Started from a notification, then back to Home: a recreated activity stays on Home.
    controller.pause().stop().destroy();
    controller = Robolectric.buildActivity(MainActivity.class, new Intent(GCMUtils.ACTION_RECEIVED_PUSH)
        .putExtra(GCMUtils.EXTRA_PUSH_TYPE, "1")).setup();
    assertTrue(top(controller.get()) instanceof AvvisoFragment);
    controller.get().onBackPressed();
    // The recreated activity keeps its launch intent, so Home here shows the push is not opened a
    // second time.
    controller.recreate();
    assertTrue(top(controller.get()) instanceof HomeFragment);
  }

  /** Sends a push message as the push service would, then opens its notification. */
  private static Fragment openPush(ActivityController<MainActivity> controller, String type) {
    MainActivity activity = controller.get();
    // setPackage limits the broadcast to the app's own receiver, which hands the message to the
    // app's push service.
    activity.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .setPackage(activity.getPackageName())
        .putExtra("title", "Allerta").putExtra("message", "Vento forte").putExtra("type", type));
    NotificationManager manager = activity.getSystemService(NotificationManager.class);
    // A one-slot array lets the lambda pass the intent out, since a lambda cannot assign a local
    // variable.
    Intent[] saved = new Intent[1];
    waitUntil(() -> {
      List<Notification> all = shadowOf(manager).getAllNotifications();
      if (all.isEmpty()) return false;
      // Reads the intent saved in the notification's PendingIntent, which is what a tap would
      // deliver.
      saved[0] = shadowOf(all.get(0).contentIntent).getSavedIntent();
      // Waits until the first notification carries the type just sent, so one left from an earlier
      // call is not opened.
      return type.equals(saved[0].getStringExtra(GCMUtils.EXTRA_PUSH_TYPE));
    });
    // newIntent hands the intent to the running activity, as tapping the notification while the
    // app is open would.
    controller.newIntent(saved[0]);
    return top(controller.get());
  }
}
