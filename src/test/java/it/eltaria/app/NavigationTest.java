/*
 * Drives MainActivity through its page stack under Robolectric: the toolbar's forecast button
 * pushes a BrowsingFragment, the stack survives recreation, and back returns to HomeFragment. At
 * the root the test then checks the two-press exit: the first press only shows a toast, and the
 * wait lets the main looper's virtual clock pass two seconds. After that the warning shows again
 * before a second quick press finishes the activity.
 */
package it.eltaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import it.eltaria.app.activity.MainActivity;
import it.eltaria.app.fragments.BrowsingFragment;
import it.eltaria.app.fragments.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestSupport {

  @Test
  public void startBackAndRecreation() {
    prefer("1001");
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    assertTrue(RuntimeEnvironment.getApplication() instanceof MAMApplication);
    assertTrue(top(activity) instanceof HomeFragment);

    // A pushed page survives recreation, and back still returns to Home.
    activity.findViewById(R.id.toolbar_previsioni_button).performClick();
    assertTrue(top(activity) instanceof BrowsingFragment);
    // recreate destroys this activity and builds a new one that restores the saved fragment state.
    controller.recreate();
    // The old reference still points at the destroyed instance, so the new one is read from the
    // controller.
    activity = controller.get();
    assertTrue(top(activity) instanceof BrowsingFragment);
    activity.onBackPressed();
    assertTrue(top(activity) instanceof HomeFragment);

    // At the root: the first press only warns; after two seconds the warning starts over.
    activity.onBackPressed();
    assertEquals(activity.getString(R.string.confirm_to_exit), ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    // Moves the main looper's virtual clock 2001 ms, one past two seconds, so the next press
    // counts as a first press again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
    // Clears the recorded toasts, so the check below sees a toast shown by the next press and not
    // the earlier one.
    ShadowToast.reset();
    activity.onBackPressed();
    assertEquals(activity.getString(R.string.confirm_to_exit), ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    // A second press within two seconds of the warning finishes the activity.
    assertTrue(activity.isFinishing());
  }
}
