/*
 * Copies the fragment's layout views into its fields and clears them again. inject looks up each
 * view by resource id in source through the ButterKnife finder and casts it to the field's
 * declared type, and reset sets every one of those fields back to null. The quoted field text
 * passed with each id lets findRequiredView name the field it could not fill, so a layout lacking
 * any of these ids fails during inject rather than later on first use. inject must run on an
 * inflated view before the fragment touches any of these fields.
 */
package it.eltaria.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;

/**
 * ButterKnife.inject(target, view) reaches this class through the target's class name, and the
 * type parameter ties it to SituazioneFragment.
 */
public class SituazioneFragment$$ViewInjector implements ButterKnife.Injector<SituazioneFragment> {
  /**
   * source is the object the finder searches, here the root view handed to ButterKnife.inject;
   * each required lookup throws when its id is absent, so inject either fills every field or stops
   * with an error.
   */
  public void inject(ButterKnife.Finder finder, final SituazioneFragment target, Object source) {
    View view;
    // The lookup goes by the id alone, so the field receives whatever view carries this id in the
    // inflated layout, whatever the field is called.
    view = finder.findRequiredView(source, R.id.previsione_background, "field 'situazioneBackground'");
    target.situazioneBackground = (ImageView) view;
    view = finder.findRequiredView(source, R.id.situazione_postazione, "field 'postazioneName'");
    target.postazioneName = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_validita_date, "field 'validitaDate'");
    target.validitaDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_validita_time, "field 'validitaTime'");
    target.validitaTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_rilevazione, "field 'ultimaRilevazione'");
    target.ultimaRilevazione = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_temperatura, "field 'temperatura'");
    target.temperatura = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_fenomeni_top, "field 'fenomeniBig'");
    target.fenomeniBig = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_wint_top, "field 'situazioneWint'");
    target.situazioneWint = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_wintm_top, "field 'situazioneWintm'");
    target.situazioneWintm = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_temp_percepita, "field 'tempPercepita'");
    target.tempPercepita = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_temp_min, "field 'tempMin'");
    target.tempMin = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_temp_max, "field 'tempMax'");
    target.tempMax = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_lat, "field 'lat'");
    target.lat = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_lng, "field 'lng'");
    target.lng = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_alt_barometrica, "field 'altBarometrica'");
    target.altBarometrica = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_fenomeni, "field 'fenomeni'");
    target.fenomeni = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_wint, "field 'wint'");
    target.wint = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_pressione, "field 'pressione'");
    target.pressione = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_visibilita, "field 'visibilita'");
    target.visibilita = (TextView) view;
    view = finder.findRequiredView(source, R.id.situazione_umidita, "field 'umidita'");
    target.umidita = (TextView) view;
    // Every cast assumes the layout declares the matching widget type; a view of another type
    // under any of these ids raises ClassCastException inside inject.
    view = finder.findRequiredView(source, R.id.previsione_loading, "field 'mProgressLoading'");
    target.mProgressLoading = (ProgressBar) view;
  }

  /**
   * Only the field references are dropped; after this, code reading the fields must not run until
   * inject is called again.
   */
  public void reset(SituazioneFragment target) {
    target.situazioneBackground = null;
    target.postazioneName = null;
    target.validitaDate = null;
    target.validitaTime = null;
    target.ultimaRilevazione = null;
    target.temperatura = null;
    target.fenomeniBig = null;
    target.situazioneWint = null;
    target.situazioneWintm = null;
    target.tempPercepita = null;
    target.tempMin = null;
    target.tempMax = null;
    target.lat = null;
    target.lng = null;
    target.altBarometrica = null;
    target.fenomeni = null;
    target.wint = null;
    target.pressione = null;
    target.visibilita = null;
    target.umidita = null;
    target.mProgressLoading = null;
  }
}
