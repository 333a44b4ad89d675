/*
 * Binds BurrascaAdapter.ViewHolder to a row. inject finds avviso_tit and avviso_desc in source and
 * assigns them to titTextView and descTextView, raising an error that names the field if either is
 * missing. reset sets both to null.
 */
package it.eltaria.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;

public class BurrascaAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<BurrascaAdapter.ViewHolder> {
  public void inject(ButterKnife.Finder finder, final BurrascaAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avviso_tit, "field 'titTextView'");
    target.titTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.avviso_desc, "field 'descTextView'");
    target.descTextView = (TextView) view;
  }

  public void reset(BurrascaAdapter.ViewHolder target) {
    target.titTextView = null;
    target.descTextView = null;
  }
}
