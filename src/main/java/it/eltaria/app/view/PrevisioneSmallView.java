/*
 * Compact RelativeLayout that shows one Previsione.Fascia as an upper-case date, an icon, wind
 * values over a direction image, and a min/max temperature line colored blue and red. The
 * constructors chain to one that inflates the small layout into the view and binds the fields,
 * except in the layout editor. setPrevisione fills every bound view from the Fascia and reset
 * clears the same views, so one instance can be reused for another Fascia.
 */
package it.eltaria.app.view;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obrivik.library.utils.Truss;

import it.eltaria.app.R;
import it.eltaria.app.network.model.Previsione;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PrevisioneSmallView extends RelativeLayout {

    @InjectView(R.id.previsione_small_date) TextView previsioneDate;
    @InjectView(R.id.previsione_small_img) ImageView previsioneImg;
    @InjectView(R.id.previsione_small_temperature) TextView previsioneTemp;
    @InjectView(R.id.previsione_small_wintm) TextView previsioneWintm;
    @InjectView(R.id.previsione_small_wint) TextView previsioneWint;

    public PrevisioneSmallView(Context context) {
        this(context, null);
    }

    public PrevisioneSmallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrevisioneSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Skipped in the layout editor, where the fields then remain null.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_previsione_home_small, this, true);
            ButterKnife.inject(this);
        }
    }

    public void setPrevisione(Previsione.Fascia fascia) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE dd", Locale.getDefault());
        // The pattern "EEEE dd" gives the weekday and a two-digit day in the device locale.
        // toUpperCase also uses the default locale, giving for example "MONDAY 05".
        previsioneDate.setText(format.format(fascia.val).toUpperCase());

        String icon_name = "ic_" + fascia.img;
        // getIdentifier yields 0 when "ic_" plus img names no drawable, and setImageResource(0)
        // then leaves the icon empty.
        int resId = getContext().getResources().getIdentifier(icon_name, "drawable", "it.eltaria.app");
        previsioneImg.setImageResource(resId);

        previsioneWint.setText(fascia.wint);
        previsioneWintm.setText(fascia.wintm);

        String wind_dir = "ic_wind_" + fascia.wintd;
        int windId = getContext().getResources().getIdentifier(wind_dir, "drawable", "it.eltaria.app");
        // The direction image becomes the background of the wintm text, so the text is drawn over
        // it.
        previsioneWintm.setBackgroundResource(windId);

        // Each pushed span covers the text appended until the matching popSpan. A t_min of "12"
        // and a t_max of "20" give "12 / 20", with 12 in blue, 20 in red and the separator
        // unstyled.
        Truss t = new Truss();
        t.pushSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)))
                .append(fascia.t_min)
                .popSpan()
                .append(" / ")
                .pushSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)))
                .append(fascia.t_max)
                .popSpan();
        previsioneTemp.setText(t.build());
    }

    /**
     * Clears every view setPrevisione writes, using 0 for no drawable and null for empty text.
     */
    public void reset() {
        previsioneDate.setText(null);
        previsioneImg.setImageResource(0);
        previsioneWint.setText(null);
        previsioneWintm.setText(null);
        previsioneWintm.setBackgroundResource(0);
        previsioneTemp.setText(null);
    }

}
