/*
 * Hosts the app's single fragment container and drives navigation through a FragmentStack, with
 * Home as the root page. Toolbar and top-bar clicks, the city search box, push intents and
 * EventBus events all end in root, push, pop or popToRoot. Each of these commits and executes its
 * transaction at once, so the stack's top is current before the next call. Push registration
 * follows the stored preference at creation and on every PushEnabled event, and each
 * device-registration broadcast resends the favourites. onCreate injects the views before building
 * the stack, because popToRoot touches the injected toolbar buttons.
 */
package it.eltaria.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.obrivik.library.fragment.FragmentStack;
import com.obrivik.library.gcm.GCMUtils;
import com.obrivik.library.utils.InstallationUtils;

import de.greenrobot.event.EventBus;

import it.eltaria.app.R;
import it.eltaria.app.adapters.SearchAdapter;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.enums.ALERT_TYPE;
import it.eltaria.app.events.DefaultCittaChanged;
import it.eltaria.app.events.PrevisioneLoaded;
import it.eltaria.app.events.PushEnabled;
import it.eltaria.app.events.ShowBadgeEvent;
import it.eltaria.app.fragments.AvvisiListFragment;
import it.eltaria.app.fragments.AvvisoFragment;
import it.eltaria.app.fragments.BrowsingFragment;
import it.eltaria.app.fragments.HomeFragment;
import it.eltaria.app.fragments.PreferitiFragment;
import it.eltaria.app.fragments.PrevisioneFragment;
import it.eltaria.app.utils.BadgeUtils;
import it.eltaria.app.utils.PreferitiHelper;
import it.eltaria.app.utils.StorageHelper;
import it.eltaria.app.utils.ToastUtils;

import java.util.List;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends Activity implements INavigator, FragmentStack.OnStackChangedListener {

  /**
   * Registered in onCreate and unregistered in onDestroy; each device-registration broadcast logs
   * both ids and resends the favourites, and a null intent is ignored.
   */
  private BroadcastReceiver mDeviceRegisteredReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        String regId = intent.getStringExtra(GCMUtils.EXTRA_DEVICE_REGISTERED_ID);
        String uniqueId = InstallationUtils.id(context);
        Timber.d("GCM - registered: %s", regId);
        Timber.d("GCM - uniqueId: %s", uniqueId);
        PreferitiHelper.SendPreferiti();
      }
    }
  };

  /**
   * Created in onCreate; every navigation method assumes it is already set.
   */
  protected FragmentStack mFragmentStack;
  /**
   * Shared action that clears the selected state of one view; it is applied to all toolbar buttons
   * whenever Home comes on top or a new section is chosen.
   */
  static final ButterKnife.Action<View> UNSELECT = new ButterKnife.Action<View>() {
    @Override
    public void apply(View view, int index) {
      view.setSelected(false);
    }
  };

  @InjectView(R.id.alerts_badge) View mAlertsBadge;
  @InjectViews({R.id.toolbar_alerts_button, R.id.toolbar_previsioni_button, R.id.toolbar_situazione_button}) List<View> toolbarButtons;
  @InjectView(R.id.action_search_citta) AutoCompleteTextView mSearchCittaTextView;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context lets the Calligraphy font configuration reach the views this
    // activity inflates.
    super.attachBaseContext(new CalligraphyContextWrapper(newBase));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.inject(this);
    // The stack owns the fragment_container and calls onStackChanged after each change.
    mFragmentStack = FragmentStack.forContainer(this, R.id.fragment_container, this);

    //
    // Setup the search AutoCompleteTextView
    //
    mSearchCittaTextView.setAdapter(new SearchAdapter());
    mSearchCittaTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is a Citta from the search adapter; its id goes into the tag, so city 12 gets
        // PrevisioneFragment.TAG + "12". Choosing the same city again while its forecast is on top
        // pushes nothing.
        Citta citta = (Citta) adapterView.getItemAtPosition(position);
        mSearchCittaTextView.setText(citta.nome);
        mSearchCittaTextView.clearFocus();

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchCittaTextView.getWindowToken(), 0);

        MainActivity.this.push(PrevisioneFragment.class, PrevisioneFragment.TAG + citta.id, PrevisioneFragment.createArguments(citta.id, 0));
      }
    });
    mSearchCittaTextView.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter on its own chooses no city, because only picking a suggestion navigates, so key-up
        // Enter shows a hint; returning false leaves the key to default handling.
        if(event.getAction() == KeyEvent.ACTION_UP){
          if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
            ToastUtils.show(getString(R.string.error_select_city), Toast.LENGTH_LONG);
          }
        }
        return false;
      }
    });

    // A fresh start builds Home as the root, while a recreated activity gets back the stack that
    // onSaveInstanceState wrote.
    if (savedInstanceState == null) {
      popToRoot();
    } else {
      mFragmentStack.restoreState(savedInstanceState);
    }

    // Registered only after the views are injected, since the event handlers touch mAlertsBadge
    // and the navigation.
    EventBus.getDefault().register(this);
    registerReceiver(mDeviceRegisteredReceiver, new IntentFilter(GCMUtils.ACTION_DEVICE_REGISTERED));
    // Runs on every creation so registration matches the stored preference.
    enablePush();
    // The launch intent goes through the same push handling as later intents, after Home is set,
    // so an alert is pushed above it; a recreated activity keeps its restored stack instead.
    if (savedInstanceState == null) {
      onNewIntent(getIntent());
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    //
    // Only intents coming from a push notification open an alert;
    // onCreate also passes its launch intent through here on a fresh start.
    //
    if (intent != null) {
      // Any other action leaves the stack as it is.
      if (GCMUtils.ACTION_RECEIVED_PUSH.equals(intent.getAction())) {
        String type = intent.getStringExtra(GCMUtils.EXTRA_PUSH_TYPE);
        // Type "1" opens the national alert and "2" the EltaRia alert; a missing or other type
        // returns to Home.
        if (type != null && type.equals("1")) {
          // Both alert types use the same tag, so push does nothing while an AvvisoFragment is
          // already on top.
          push(AvvisoFragment.class, AvvisoFragment.TAG, AvvisoFragment.createArguments(ALERT_TYPE.ALERT_TYPE_NAZIONALE));
        } else if (type != null && type.equals("2")) {
          push(AvvisoFragment.class, AvvisoFragment.TAG, AvvisoFragment.createArguments(ALERT_TYPE.ALERT_TYPE_ELTARIA));
        } else {
          popToRoot();
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    // Undoes the onCreate registrations before the activity goes away.
    EventBus.getDefault().unregister(this);
    unregisterReceiver(mDeviceRegisteredReceiver);
    GCMUtils.onDestroy();
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The stack is written into the same bundle that onCreate later restores from.
    mFragmentStack.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  /**
   * Stays true for 2000 ms after a back press at the root that only showed the exit toast.
   */
  boolean doubleBackToExitPressedOnce = false;

  @Override
  public void onBackPressed() {
    Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
    // The top fragment may consume back first. Otherwise a pop is tried, and when pop returns
    // false a second press exits; for example, presses at 0 s and 1.5 s close the activity, while
    // a press at 2.5 s only shows the toast again.
    if (!(fragment instanceof OnBackPressedListener) || !((OnBackPressedListener) fragment).onBackPressed()) {
      if (!pop()) {
        if (doubleBackToExitPressedOnce) {
          super.onBackPressed();
        } else {
          Toast.makeText(this, R.string.confirm_to_exit, Toast.LENGTH_SHORT).show();
          doubleBackToExitPressedOnce = true;
          // The delayed reset turns the exit guard off again after two seconds.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              doubleBackToExitPressedOnce = false;
            }
          }, 2000);
        }
      }
    }
  }

  @Override
  public void onStackChanged(int stackSize, Fragment topFragment) {
    // Home on top means no section is active, so this also clears the toolbar after back returns
    // to Home.
    if (topFragment instanceof HomeFragment) {
      ButterKnife.apply(toolbarButtons, UNSELECT);
    }
  }

  @OnClick({R.id.toolbar_alerts_button, R.id.toolbar_previsioni_button, R.id.toolbar_situazione_button })
  public void onToolbarClick(View view) {
    // Each section opens directly above Home, so switching sections never stacks one section on
    // another.
    popToRoot();
    ButterKnife.apply(toolbarButtons, UNSELECT);
    view.setSelected(true);

    if (view.getId() == R.id.toolbar_alerts_button) {
      push(AvvisiListFragment.class, AvvisiListFragment.TAG, null);
    } else if (view.getId() == R.id.toolbar_previsioni_button) {
      // The suffixes give the two browsing modes distinct tags although they share one fragment
      // class.
      push(BrowsingFragment.class, BrowsingFragment.TAG + "_C", BrowsingFragment.createArguments(BrowsingFragment.BrowsingType.BrowsingCitta, BrowsingFragment.BrowsingLevel.BrowsingRegione));
    } else if (view.getId() == R.id.toolbar_situazione_button) {
      push(BrowsingFragment.class, BrowsingFragment.TAG + "_P", BrowsingFragment.createArguments(BrowsingFragment.BrowsingType.BrowsingPostazione, BrowsingFragment.BrowsingLevel.BrowsingLocalita));
    }
  }

  @OnClick({ R.id.action_preferiti_button, R.id.action_settings_button, R.id.bottom_logo })
  public void onTopBarClick(View view) {
    if (view.getId() == R.id.bottom_logo) {
      popToRoot();
    } else if (view.getId() == R.id.action_preferiti_button) {
      // Tapping favourites while they are already on top pushes nothing, because of the same-tag
      // check in push.
      push(PreferitiFragment.class, PreferitiFragment.TAG, null);
    } else if (view.getId() == R.id.action_settings_button) {
      PopupMenu popupMenu = new PopupMenu(MainActivity.this, view);
      popupMenu.inflate(R.menu.main);

      popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        public boolean onMenuItemClick(MenuItem item) {
          // GeneralActivity page: 0 = guide, 1 = privacy
          if (item.getItemId() == R.id.action_settings) {
            WelcomeActivity.show(MainActivity.this);
          } else if (item.getItemId() == R.id.action_guide) {
            GeneralActivity.show(MainActivity.this, 0);
          } else if (item.getItemId() == R.id.action_privacy) {
            GeneralActivity.show(MainActivity.this, 1);
          }
          return true;
        }
      });

      popupMenu.show();
    }
  }

  private void enablePush() {
    // When push is off, the favourites are reset before unregistering.
    if (StorageHelper.isPushEnabled()) {
      GCMUtils.register(true);
    } else {
      PreferitiHelper.ResetPreferiti();
      GCMUtils.unregister();
    }
  }

  public void onEvent(PrevisioneLoaded event) {
    // A null forecast leaves the badge unchanged.
    if (event.getPrevisione() != null) {
      BadgeUtils.setBadge(event.getPrevisione());
    }
  }

  public void onEvent(PushEnabled event) {
    enablePush();
  }

  public void onEvent(ShowBadgeEvent event) {
    // GONE also removes the badge from the layout, so it takes no space while hidden.
    mAlertsBadge.setVisibility(event.show ? View.VISIBLE : View.GONE);
  }

  public void onEvent(DefaultCittaChanged event) {
    PreferitiHelper.SendPreferiti();
  }

  @Override
  public void root(Class fragmentClass, String tag, Bundle args) {
    // Replaces the whole stack with the given fragment; executing the pending transactions right
    // away keeps the next peek accurate.
    mFragmentStack.replace(fragmentClass, tag, args);
    mFragmentStack.commit();
    mFragmentStack.executePendingTransactions();
  }

  @Override
  public void push(Class fragment, String tag, Bundle args) {
    // peek needs a fragment on the stack, which onCreate provides through popToRoot or
    // restoreState. A null tag or a tag equal to the top's tag pushes nothing, so repeated
    // requests never duplicate the top page.
    Fragment f = mFragmentStack.peek();
    if (tag != null && !tag.equals(f.getTag())) {
      mFragmentStack.push(fragment, tag, args);
      mFragmentStack.commit();
      mFragmentStack.executePendingTransactions();
    }
  }

  @Override
  public boolean pop() {
    // A false result means nothing was popped, and onBackPressed treats that as being at the root.
    return mFragmentStack.pop(true);
  }

  @Override
  public void popToRoot() {
    // The toolbar is cleared here as well as in onStackChanged, so it is reset even before the
    // stack changes.
    ButterKnife.apply(toolbarButtons, UNSELECT);
    //
    // By default the root page is the Home
    //
    mFragmentStack.replace(HomeFragment.class, HomeFragment.TAG);
    mFragmentStack.commit();
    mFragmentStack.executePendingTransactions();
  }


}
