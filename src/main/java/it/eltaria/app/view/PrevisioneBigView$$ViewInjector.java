/*
 * Generated binder that copies ten child views of an inflated PrevisioneBigView layout into that
 * view's package-private fields, and clears them again. inject looks up each id on source through
 * the supplied Finder and casts the result to the field's widget type. reset nulls the same
 * fields. PrevisioneBigView.init triggers inject through ButterKnife.inject(this) right after
 * inflating, so the ids can only be found once the layout has been inflated into the view.
 */
package it.eltaria.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;

public class PrevisioneBigView$$ViewInjector implements ButterKnife.Injector<it.eltaria.app.view.PrevisioneBigView> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent from source,
   * and the cast fails when the found view has another type. A layout change that drops or retypes
   * one of these ids therefore breaks binding here.
   */
  public void inject(ButterKnife.Finder finder, it.eltaria.app.view.PrevisioneBigView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.previsione_big_background, "field 'previsioneBackground'");
    target.previsioneBackground = (ImageView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_citta, "field 'previsioneCitta'");
    target.previsioneCitta = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_val, "field 'previsioneVal'");
    target.previsioneVal = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_img, "field 'previsioneImg'");
    target.previsioneImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_t_max, "field 'previsioneTMax'");
    target.previsioneTMax = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_t_min, "field 'previsioneTMin'");
    target.previsioneTMin = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_wintm, "field 'previsioneWintm'");
    target.previsioneWintm = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_wint, "field 'previsioneWint'");
    target.previsioneWint = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_desc, "field 'previsioneDesc'");
    target.previsioneDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_big_desc2, "field 'previsioneDesc2'");
    target.previsioneDesc2 = (TextView) view;
  }

  /**
   * Drops every reference inject set, so the view's setters must not be called afterwards.
   */
  public void reset(it.eltaria.app.view.PrevisioneBigView target) {
    target.previsioneBackground = null;
    target.previsioneCitta = null;
    target.previsioneVal = null;
    target.previsioneImg = null;
    target.previsioneTMax = null;
    target.previsioneTMin = null;
    target.previsioneWintm = null;
    target.previsioneWint = null;
    target.previsioneDesc = null;
    target.previsioneDesc2 = null;
  }
}
