/*
 * Binds MainActivity's views and click handlers from the activity's layout. inject must run after
 * the content view is set, and reset clears the view fields it filled.
 */
package it.eltaria.app.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import it.eltaria.app.R;

public class MainActivity$$ViewInjector implements ButterKnife.Injector<it.eltaria.app.activity.MainActivity> {
  public void inject(ButterKnife.Finder finder, final it.eltaria.app.activity.MainActivity target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent, so
    // every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.alerts_badge, "field 'mAlertsBadge'");
    target.mAlertsBadge = view;
    target.mSearchCittaTextView = (AutoCompleteTextView) finder.findRequiredView(source, R.id.action_search_citta, "field 'mSearchCittaTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_alerts_button, "method 'onToolbarClick'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, which
    // stops a quick double tap from opening a section twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onToolbarClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_previsioni_button, "method 'onToolbarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onToolbarClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_situazione_button, "method 'onToolbarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onToolbarClick(p0);
        }
      });
    // The three top-bar views share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.action_preferiti_button, "method 'onTopBarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTopBarClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_settings_button, "method 'onTopBarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTopBarClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_logo, "method 'onTopBarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTopBarClick(p0);
        }
      });
    // The list holds the same three toolbar views that get click handlers above, in the order
    // alerts, forecasts, situation; MainActivity clears their selection as a group.
    target.toolbarButtons = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.toolbar_alerts_button, "toolbarButtons"), 
        finder.<View>findRequiredView(source, R.id.toolbar_previsioni_button, "toolbarButtons"), 
        finder.<View>findRequiredView(source, R.id.toolbar_situazione_button, "toolbarButtons")
    );
  }

  /**
   * Nulls every field inject filled, so the activity stops holding the views.
   */
  public void reset(it.eltaria.app.activity.MainActivity target) {
    target.mAlertsBadge = null;
    target.mSearchCittaTextView = null;
    target.toolbarButtons = null;
  }
}
