/*
 * Opens a single text page chosen by an int extra: show() puts the page number in the intent, and
 * onCreate reads it back after inflating the layout and sets the matching string on the one
 * TextView.
 */
package it.eltaria.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import it.eltaria.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows one text page: 0 = guide, 1 = privacy.
 */
public class GeneralActivity extends Activity {

  public static final String EXTRA_PAGE = "EXTRA_PAGE";

  public static void show(Activity activity, int page) {
    Intent intent = new Intent(activity, GeneralActivity.class);
    intent.putExtra(EXTRA_PAGE, page);
    activity.startActivity(intent);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context here lets Calligraphy apply its fonts to the views this activity
    // inflates.
    super.attachBaseContext(new CalligraphyContextWrapper(newBase));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_general);

    // A missing extra defaults to 0, and any value other than 1 also shows the guide; page 5, for
    // example, shows guida_text.
    int page = getIntent().getIntExtra(EXTRA_PAGE, 0);
    TextView text = (TextView) findViewById(R.id.general_text);
    text.setText(page == 1 ? R.string.privacy_text : R.string.guida_text);
  }
}
