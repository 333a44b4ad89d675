/*
 * Generated binder for PrevisioneSmallView. inject finds its five child views by id on source
 * through the Finder, casting each one to its field's type, and reset nulls the same five fields.
 * It runs from ButterKnife.inject(this) after the small layout is inflated. A missing id makes
 * binding fail with the field named in the message, and a view of another type fails the cast.
 */
package it.eltaria.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;

public class PrevisioneSmallView$$ViewInjector implements ButterKnife.Injector<it.eltaria.app.view.PrevisioneSmallView> {
  public void inject(ButterKnife.Finder finder, it.eltaria.app.view.PrevisioneSmallView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.previsione_small_date, "field 'previsioneDate'");
    target.previsioneDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_small_img, "field 'previsioneImg'");
    target.previsioneImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.previsione_small_temperature, "field 'previsioneTemp'");
    target.previsioneTemp = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_small_wintm, "field 'previsioneWintm'");
    target.previsioneWintm = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_small_wint, "field 'previsioneWint'");
    target.previsioneWint = (TextView) view;
  }

  /**
   * Leaves the view with null fields, so its setters must not be called afterwards.
   */
  public void reset(it.eltaria.app.view.PrevisioneSmallView target) {
    target.previsioneDate = null;
    target.previsioneImg = null;
    target.previsioneTemp = null;
    target.previsioneWintm = null;
    target.previsioneWint = null;
  }
}
