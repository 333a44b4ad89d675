/*
 * Lets the user pick the preferred city from autocomplete suggestions and toggle localization and
 * push. onCreate reads each current value from StorageHelper, and each listener writes a change
 * back at once, so nothing waits for the screen to close. The TextView showing the chosen city is
 * the only state kept between onCreate and the item-click callback.
 */
package it.eltaria.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import it.eltaria.app.R;
import it.eltaria.app.adapters.SearchAdapter;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.utils.StorageHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Settings: the preferred city, localization on/off and push on/off, each saved through
 * StorageHelper, which posts the matching event.
 */
public class WelcomeActivity extends Activity {

  /**
   * Kept as a field so the item-click listener can update it after a pick.
   */
  private TextView mCittaTextView;

  public static void show(Activity activity) {
    activity.startActivity(new Intent(activity, WelcomeActivity.class));
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(new CalligraphyContextWrapper(newBase));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);

    mCittaTextView = (TextView) findViewById(R.id.welcome_citta);
    Citta preferred = StorageHelper.getPreferredCitta();
    // With no preferred city stored, the view keeps the text inflated from the layout.
    if (preferred != null) {
      mCittaTextView.setText(preferred.nome);
    }

    AutoCompleteTextView searchCitta = (AutoCompleteTextView) findViewById(R.id.welcome_search_citta);
    searchCitta.setAdapter(new SearchAdapter());
    searchCitta.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's items are Citta objects, so the clicked item is cast straight back.
        Citta citta = (Citta) adapterView.getItemAtPosition(position);
        StorageHelper.setPreferredCitta(citta);
        mCittaTextView.setText(citta.nome);
      }
    });

    Switch localizzazione = (Switch) findViewById(R.id.welcome_localizzazione);
    // The checked state is set before the listener is attached, so this initial value is not
    // written back through enableLocalizzazione.
    localizzazione.setChecked(StorageHelper.isLocalizzazioneEnabled());
    localizzazione.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        StorageHelper.enableLocalizzazione(checked);
      }
    });

    Switch push = (Switch) findViewById(R.id.welcome_push);
    // The same order as above: the stored value is applied before the listener exists.
    push.setChecked(StorageHelper.isPushEnabled());
    push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // MainActivity registers or unregisters on the PushEnabled this posts.
        StorageHelper.enablePush(checked);
      }
    });

    findViewById(R.id.welcome_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Closing only finishes the activity, because every choice was already saved as it was
        // made.
        finish();
      }
    });
  }
}
