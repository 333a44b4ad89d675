/*
 * Custom RelativeLayout that shows one Previsione.Fascia in the large home layout: a city name
 * with an optional alert icon, a date, an icon and background image, max and min temperature, two
 * wind values over a direction image, and two description lines. Every constructor chains to the
 * three-argument one, which inflates the layout into the view and binds the fields. Callers then
 * fill the view with setComune and setPrevisione and clear it with reset. The background, icon and
 * wind images are found at run time by building a drawable name from strings in the Fascia.
 */
package it.eltaria.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import it.eltaria.app.R;
import it.eltaria.app.network.model.Previsione;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PrevisioneBigView extends RelativeLayout {

    @InjectView(R.id.previsione_big_citta) TextView previsioneCitta;
    @InjectView(R.id.previsione_big_val) TextView previsioneVal;
    @InjectView(R.id.previsione_big_img) ImageView previsioneImg;
    @InjectView(R.id.previsione_big_t_max) TextView previsioneTMax;
    @InjectView(R.id.previsione_big_t_min) TextView previsioneTMin;
    @InjectView(R.id.previsione_big_wintm) TextView previsioneWintm;
    @InjectView(R.id.previsione_big_wint) TextView previsioneWint;
    @InjectView(R.id.previsione_big_desc) TextView previsioneDesc;
    @InjectView(R.id.previsione_big_desc2) TextView previsioneDesc2;
    @InjectView(R.id.previsione_big_background) ImageView previsioneBackground;

    public PrevisioneBigView(Context context) {
        this(context, null);
    }

    public PrevisioneBigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrevisioneBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * In the layout editor nothing is inflated or bound, so every field stays null there and the
     * setters must not run.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_previsione_home_big, this, true);
            ButterKnife.inject(this);
        }
    }

    public void setComune(String comune) {
        previsioneCitta.setText(comune);
    }

    /**
     * Each drawable lookup below uses getIdentifier, which returns 0 when no drawable has that
     * name. Passing 0 to setImageResource or setBackgroundResource leaves the view without an
     * image rather than failing.
     */
    public void setPrevisione(Previsione.Fascia fascia) {
        int alert = 0;
        // The alert icon is drawn to the right of the city name only when alarm is set. Passing 0
        // removes any icon left by an earlier call.
        if (fascia.alarm) {
            alert = R.drawable.ic_alert_home;
        }
        previsioneCitta.setCompoundDrawablesWithIntrinsicBounds(0, 0, alert, 0);

        // For an imgBig of "x" the looked-up name is "bg_x" among the app package's drawables.
        int bgkResId = getContext().getResources().getIdentifier("bg_" + fascia.imgBig, "drawable", "it.eltaria.app");
        previsioneBackground.setImageResource(bgkResId);

        // The pattern gives the full weekday, a two-digit day and the full month name in the
        // device locale, for example "Monday 05 January" in English.
        SimpleDateFormat format = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault());
        previsioneVal.setText(format.format(fascia.val));

        String icon_name = "ic_" + fascia.img;
        int resId = getContext().getResources().getIdentifier(icon_name, "drawable", "it.eltaria.app");
        previsioneImg.setImageResource(resId);

        // The label string and the value are joined by one space, and t_max is formatted with %s
        // whatever its type.
        previsioneTMax.setText(String.format("%s %s", getContext().getString(R.string.previsione_temp_max), fascia.t_max));
        previsioneTMin.setText(String.format("%s %s", getContext().getString(R.string.previsione_temp_min), fascia.t_min));

        previsioneWint.setText(fascia.wint);
        previsioneWintm.setText(fascia.wintm);

        String wind_dir = "ic_wind_" + fascia.wintd;
        int windId = getContext().getResources().getIdentifier(wind_dir, "drawable", "it.eltaria.app");
        // The wind-direction image becomes the background of the wintm text, so that text is drawn
        // on top of it.
        previsioneWintm.setBackgroundResource(windId);

        previsioneDesc.setText(fascia.desc);
        previsioneDesc2.setText(fascia.desc2);
    }

    /**
     * Clears what setPrevisione sets, using 0 for no drawable and null for empty text. The city
     * text set by setComune is left in place.
     */
    public void reset() {
        previsioneCitta.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        previsioneBackground.setImageResource(0);
        previsioneVal.setText(null);
        previsioneImg.setImageResource(0);
        previsioneTMax.setText(null);
        previsioneTMin.setText(null);
        previsioneWint.setText(null);
        previsioneWintm.setText(null);
        previsioneWintm.setBackgroundResource(0);
        previsioneDesc.setText(null);
        previsioneDesc2.setText(null);
    }

}
