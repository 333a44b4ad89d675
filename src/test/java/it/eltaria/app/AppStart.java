package it.eltaria.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.eltaria.app.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start in its host, for a person (not part of the test run; see the README): the
 * stand-in server on the sample data, the manifest's application, the launcher activity, one
 * location fix near Rome, then the texts the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT")
public class AppStart extends AppTestSupport {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

    playFix(app, 41.90, 12.50, 20);

    waitUntil(() -> {
      View home = activity.getFragmentManager().findFragmentByTag(HomeFragment.TAG).getView();
      return home != null && text(home, R.id.previsione_big_t_max).length() > 0;
    });
    System.out.println("\n=== " + launcher.getSimpleName() + " ===");
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
  }
}
