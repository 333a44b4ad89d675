/*
 * Binds BrowsingAdapter.ViewHolder to a row view. inject finds browsing_name in source and stores
 * it as nameTextView, and fails with the field description if that view is absent. reset clears
 * the reference.
 */
package it.eltaria.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;

public class BrowsingAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<BrowsingAdapter.ViewHolder> {
  public void inject(ButterKnife.Finder finder, final BrowsingAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.browsing_name, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
  }

  public void reset(BrowsingAdapter.ViewHolder target) {
    target.nameTextView = null;
  }
}
