/*
 * Binds PreferitiAdapter.ViewHolder to a row. inject assigns preferito_nome, cast to TextView, to
 * preferitoNome, and assigns preferito_delete, kept as a plain View, to preferitoDelete. It fails
 * with the field description when either is missing. reset clears both fields.
 */
package it.eltaria.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;

public class PreferitiAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<PreferitiAdapter.ViewHolder> {
  public void inject(ButterKnife.Finder finder, final PreferitiAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preferito_nome, "field 'preferitoNome'");
    target.preferitoNome = (TextView) view;
    view = finder.findRequiredView(source, R.id.preferito_delete, "field 'preferitoDelete'");
    target.preferitoDelete = view;
  }

  public void reset(PreferitiAdapter.ViewHolder target) {
    target.preferitoNome = null;
    target.preferitoDelete = null;
  }
}
