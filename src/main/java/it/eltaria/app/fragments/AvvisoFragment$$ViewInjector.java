/*
 * Binds AvvisoFragment's emptyView and loadingView to list_empty_view and list_loading_view in the
 * given source, failing through findRequiredView if either view is missing. reset sets both fields
 * back to null.
 */
package it.eltaria.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import it.eltaria.app.R;

public class AvvisoFragment$$ViewInjector implements ButterKnife.Injector<it.eltaria.app.fragments.AvvisoFragment> {
  public void inject(ButterKnife.Finder finder, final it.eltaria.app.fragments.AvvisoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_empty_view, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.list_loading_view, "field 'loadingView'");
    target.loadingView = view;
  }

  public void reset(it.eltaria.app.fragments.AvvisoFragment target) {
    target.emptyView = null;
    target.loadingView = null;
  }
}
