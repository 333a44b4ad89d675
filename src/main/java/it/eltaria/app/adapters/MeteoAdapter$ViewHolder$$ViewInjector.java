/*
 * Binds MeteoAdapter.ViewHolder to a row view. inject looks up five views in source: the icon,
 * tit, desc, start and end views. It casts the first to ImageView and the rest to TextView, and
 * fails with the field description when any of them is missing. reset sets all five fields back to
 * null.
 */
package it.eltaria.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;

public class MeteoAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<MeteoAdapter.ViewHolder> {
  public void inject(ButterKnife.Finder finder, final MeteoAdapter.ViewHolder target, Object source) {
    View view;
    // The description string only feeds the error raised when the view is not found.
    view = finder.findRequiredView(source, R.id.avviso_icon, "field 'iconImageView'");
    target.iconImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.avviso_tit, "field 'titTextView'");
    target.titTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.avviso_desc, "field 'descTextView'");
    target.descTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.avviso_start, "field 'startTextView'");
    target.startTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.avviso_end, "field 'endTextView'");
    target.endTextView = (TextView) view;
  }

  public void reset(MeteoAdapter.ViewHolder target) {
    target.iconImageView = null;
    target.titTextView = null;
    target.descTextView = null;
    target.startTextView = null;
    target.endTextView = null;
  }
}
