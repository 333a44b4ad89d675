/*
 * Binds the forecast fragment's layout views to its fields and attaches its click handlers, using
 * ButterKnife's Finder to look up each view by resource id inside the source object. inject runs
 * in a fixed order: it assigns the single-view fields and their listeners, then adds listeners to
 * the eight slot buttons and the two next-day panels, and finally fills four eight-element arrays
 * in slot order. reset sets to null every field that inject assigned, so the fragment no longer
 * holds views from a destroyed hierarchy. Listeners are not removed; they stay on the views
 * themselves. Both methods write the target's fields directly, so those fields cannot be private
 * and must be reachable from this package.
 */
package it.eltaria.app.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import it.eltaria.app.R;

/**
 * Implements ButterKnife's Injector contract for PrevisioneFragment, so
 * ButterKnife.inject(fragment, view) in the fragment reaches inject here with the inflated view as
 * source.
 */
public class PrevisioneFragment$$ViewInjector implements ButterKnife.Injector<it.eltaria.app.fragments.PrevisioneFragment> {
  /**
   * Each findRequiredView call fails with an exception when the id is absent from the source
   * hierarchy, and the quoted description names the field or method that needed it. A layout that
   * is missing any of these ids therefore stops injection at the first missing one, and the fields
   * after it stay unassigned.
   */
  public void inject(ButterKnife.Finder finder, final it.eltaria.app.fragments.PrevisioneFragment target, Object source) {
    View view;
    // The cast on the next line throws ClassCastException if the layout ever changes the type of
    // this view, so each field's declared type must match the widget in fragment_previsione.
    view = finder.findRequiredView(source, R.id.previsione_fascie_container, "field 'scrollView'");
    target.scrollView = (android.widget.HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.previsione_background, "field 'previsioneBackground'");
    target.previsioneBackground = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.previsione_citta, "field 'previsioneCitta'");
    target.previsioneCitta = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_val, "field 'previsioneVal'");
    target.previsioneVal = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_t, "field 'previsioneTemp'");
    target.previsioneTemp = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_avvisi, "field 'previsioneAvvisi' and method 'onAvvisiClick'");
    target.previsioneAvvisi = (android.widget.TextView) view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onAvvisiClick once instead of pushing two alert screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAvvisiClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.previsione_wint, "field 'previsioneWint'");
    target.previsioneWint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_wintm, "field 'previsioneWintm'");
    target.previsioneWintm = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_r, "field 'previsioneR'");
    target.previsioneR = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_r_container, "field 'previsioneRContainer'");
    // No cast is needed because the field is declared as a plain View; only its visibility is
    // toggled by the fragment.
    target.previsioneRContainer = view;
    view = finder.findRequiredView(source, R.id.previsione_preferiti_button, "field 'preferitiButton' and method 'onPreferitiClick'");
    target.preferitiButton = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The cast repeats the one made for preferitiButton above, so it holds whenever that
          // assignment succeeded; onPreferitiClick takes an ImageButton so it can flip its
          // selected state.
          target.onPreferitiClick((android.widget.ImageButton) p0);
        }
      });
    view = finder.findRequiredView(source, R.id.previsione_tomorrow_day, "field 'previsioneTomorrowDay'");
    target.previsioneTomorrowDay = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_tomorrow_img, "field 'previsioneTomorrowImg'");
    target.previsioneTomorrowImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.previsione_tomorrow_temperature, "field 'previsioneTomorrowTemp'");
    target.previsioneTomorrowTemp = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_after_tomorrow_day, "field 'previsioneAfterTomorrowDay'");
    target.previsioneAfterTomorrowDay = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_after_tomorrow_img, "field 'previsioneAfterTomorrowImg'");
    target.previsioneAfterTomorrowImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.previsione_after_tomorrow_temperature, "field 'previsioneAfterTomorrowTemp'");
    target.previsioneAfterTomorrowTemp = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.previsione_loading, "field 'mProgressLoading'");
    target.mProgressLoading = (android.widget.ProgressBar) view;
    // The eight slot buttons receive only a listener here and no field, because they are collected
    // into fascieViews further down by a second lookup of the same ids.
    view = finder.findRequiredView(source, R.id.fascia_1, "method 'onFasciaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every slot shares one handler; the fragment tells the slots apart by comparing the
          // clicked view against fascieViews.
          target.onFasciaClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fascia_2, "method 'onFasciaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFasciaClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fascia_3, "method 'onFasciaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFasciaClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fascia_4, "method 'onFasciaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFasciaClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fascia_5, "method 'onFasciaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFasciaClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fascia_6, "method 'onFasciaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFasciaClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fascia_7, "method 'onFasciaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFasciaClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fascia_8, "method 'onFasciaClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFasciaClicked(p0);
        }
      });
    // Both outlook panels call onNextDays, which picks the new day from the clicked view's id, so
    // these two ids must stay distinct.
    view = finder.findRequiredView(source, R.id.previsione_tomorrow, "method 'onNextDays'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNextDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.previsione_after_tomorrow, "method 'onNextDays'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNextDays(p0);
        }
      });
    // arrayOf keeps argument order, so index 0 is fascia_1 and index 7 is fascia_8. The fragment
    // loops over all four arrays with one shared index, so the ids of each slot must be listed in
    // the same position in every array.
    target.fascieViews = ButterKnife.Finder.arrayOf((android.view.View) finder.findRequiredView(source, R.id.fascia_1, "fascieViews"), (android.view.View) finder.findRequiredView(source, R.id.fascia_2, "fascieViews"), (android.view.View) finder.findRequiredView(source, R.id.fascia_3, "fascieViews"), (android.view.View) finder.findRequiredView(source, R.id.fascia_4, "fascieViews"), (android.view.View) finder.findRequiredView(source, R.id.fascia_5, "fascieViews"), (android.view.View) finder.findRequiredView(source, R.id.fascia_6, "fascieViews"), (android.view.View) finder.findRequiredView(source, R.id.fascia_7, "fascieViews"), (android.view.View) finder.findRequiredView(source, R.id.fascia_8, "fascieViews"));
    // Hour labels, indexed in the same slot order as fascieViews.
    target.fascieHViews = ButterKnife.Finder.arrayOf((android.widget.TextView) finder.findRequiredView(source, R.id.fascia_1_h, "fascieHViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_2_h, "fascieHViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_3_h, "fascieHViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_4_h, "fascieHViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_5_h, "fascieHViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_6_h, "fascieHViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_7_h, "fascieHViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_8_h, "fascieHViews"));
    // Slot icons; the fragment dims every entry and restores full opacity only on the selected
    // index.
    target.fascieImgViews = ButterKnife.Finder.arrayOf((android.widget.ImageView) finder.findRequiredView(source, R.id.fascia_1_img, "fascieImgViews"), (android.widget.ImageView) finder.findRequiredView(source, R.id.fascia_2_img, "fascieImgViews"), (android.widget.ImageView) finder.findRequiredView(source, R.id.fascia_3_img, "fascieImgViews"), (android.widget.ImageView) finder.findRequiredView(source, R.id.fascia_4_img, "fascieImgViews"), (android.widget.ImageView) finder.findRequiredView(source, R.id.fascia_5_img, "fascieImgViews"), (android.widget.ImageView) finder.findRequiredView(source, R.id.fascia_6_img, "fascieImgViews"), (android.widget.ImageView) finder.findRequiredView(source, R.id.fascia_7_img, "fascieImgViews"), (android.widget.ImageView) finder.findRequiredView(source, R.id.fascia_8_img, "fascieImgViews"));
    // Temperature labels for each slot, in the same order as the arrays above.
    target.fascieTViews = ButterKnife.Finder.arrayOf((android.widget.TextView) finder.findRequiredView(source, R.id.fascia_1_t, "fascieTViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_2_t, "fascieTViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_3_t, "fascieTViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_4_t, "fascieTViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_5_t, "fascieTViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_6_t, "fascieTViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_7_t, "fascieTViews"), (android.widget.TextView) finder.findRequiredView(source, R.id.fascia_8_t, "fascieTViews"));
  }

  /**
   * Drops every injected reference so the fragment keeps no views after its view is destroyed. The
   * fragment must call inject again before it touches any of these fields.
   */
  public void reset(it.eltaria.app.fragments.PrevisioneFragment target) {
    target.scrollView = null;
    target.previsioneBackground = null;
    target.previsioneCitta = null;
    target.previsioneVal = null;
    target.previsioneTemp = null;
    target.previsioneAvvisi = null;
    target.previsioneWint = null;
    target.previsioneWintm = null;
    target.previsioneR = null;
    target.previsioneRContainer = null;
    target.preferitiButton = null;
    target.previsioneTomorrowDay = null;
    target.previsioneTomorrowImg = null;
    target.previsioneTomorrowTemp = null;
    target.previsioneAfterTomorrowDay = null;
    target.previsioneAfterTomorrowImg = null;
    target.previsioneAfterTomorrowTemp = null;
    target.mProgressLoading = null;
    // The arrays are cleared as whole references; their elements are not nulled one by one.
    target.fascieViews = null;
    target.fascieHViews = null;
    target.fascieImgViews = null;
    target.fascieTViews = null;
  }
}
