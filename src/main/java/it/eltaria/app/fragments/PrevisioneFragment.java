/*
 * Shows the weather forecast for one city as three days, each with up to eight time slots, plus a
 * two-panel outlook of the other days. onCreateView binds the views, registers on the EventBus,
 * restores or computes the selected day and slot, and then either asks the REST client for the
 * city's forecast or redraws from a Previsione already held by this instance. The REST answer
 * arrives as a PrevisioneLoaded event in onEvent. Every redraw goes through refreshData, which
 * reads selectedDay and selectedFascia and may move selectedFascia itself. The click handlers
 * change those two fields before they redraw. The favourite toggle writes the Citta row, and the
 * alerts label pushes another fragment through the hosting activity's INavigator.
 */
package it.eltaria.app.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.obrivik.library.utils.Truss;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import de.greenrobot.event.EventBus;

import it.eltaria.app.R;
import it.eltaria.app.activity.INavigator;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.enums.ALERT_TYPE;
import it.eltaria.app.events.PrevisioneLoaded;
import it.eltaria.app.network.MAMRestAPI;
import it.eltaria.app.network.model.Previsione;
import it.eltaria.app.network.model.Previsione.Fascia;
import it.eltaria.app.utils.PreferitiHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrevisioneFragment extends Fragment {

    public static final String TAG = PrevisioneFragment.class.getSimpleName();

    public static final String ARG_CITTA_ID = "ARG_CITTA_ID";
    public static final String ARG_DAY = "ARG_DAY";
    public static final String ARG_PREVISIONE = "ARG_PREVISIONE";

    /**
     * The scroll view that holds the eight slot buttons; refreshData scrolls it toward the
     * selected slot.
     */
    @InjectView(R.id.previsione_fascie_container) HorizontalScrollView scrollView;
    @InjectView(R.id.previsione_background) ImageView previsioneBackground;
    @InjectView(R.id.previsione_citta) TextView previsioneCitta;
    @InjectView(R.id.previsione_val) TextView previsioneVal;
    @InjectView(R.id.previsione_t) TextView previsioneTemp;
    @InjectView(R.id.previsione_avvisi) TextView previsioneAvvisi;
    @InjectView(R.id.previsione_wint) TextView previsioneWint;
    @InjectView(R.id.previsione_wintm) TextView previsioneWintm;
    @InjectView(R.id.previsione_r) TextView previsioneR;
    @InjectView(R.id.previsione_r_container) View previsioneRContainer;
    @InjectView(R.id.previsione_preferiti_button) ImageButton preferitiButton;

    @InjectView(R.id.previsione_tomorrow_day) TextView previsioneTomorrowDay;
    @InjectView(R.id.previsione_tomorrow_img) ImageView previsioneTomorrowImg;
    @InjectView(R.id.previsione_tomorrow_temperature) TextView previsioneTomorrowTemp;

    @InjectView(R.id.previsione_after_tomorrow_day) TextView previsioneAfterTomorrowDay;
    @InjectView(R.id.previsione_after_tomorrow_img) ImageView previsioneAfterTomorrowImg;
    @InjectView(R.id.previsione_after_tomorrow_temperature) TextView previsioneAfterTomorrowTemp;

    @InjectView(R.id.previsione_loading)
    ProgressBar mProgressLoading;

    /**
     * Four parallel arrays of length eight with one index per slot (0 is fascia_1). Every loop in
     * this class indexes all four arrays with the same i.
     */
    @InjectViews({R.id.fascia_1, R.id.fascia_2, R.id.fascia_3, R.id.fascia_4, R.id.fascia_5, R.id.fascia_6, R.id.fascia_7, R.id.fascia_8}) View fascieViews[];
    @InjectViews({R.id.fascia_1_h, R.id.fascia_2_h, R.id.fascia_3_h, R.id.fascia_4_h, R.id.fascia_5_h, R.id.fascia_6_h, R.id.fascia_7_h, R.id.fascia_8_h}) TextView fascieHViews[];
    @InjectViews({R.id.fascia_1_img, R.id.fascia_2_img, R.id.fascia_3_img, R.id.fascia_4_img, R.id.fascia_5_img, R.id.fascia_6_img, R.id.fascia_7_img, R.id.fascia_8_img}) ImageView fascieImgViews[];
    @InjectViews({R.id.fascia_1_t, R.id.fascia_2_t, R.id.fascia_3_t, R.id.fascia_4_t, R.id.fascia_5_t, R.id.fascia_6_t, R.id.fascia_7_t, R.id.fascia_8_t}) TextView fascieTViews[];

    private String cittaId;
    /**
     * Row loaded from the database in onCreateView; the favourite toggle, the alerts screen and
     * the city label all read it.
     */
    private Citta citta;
    private INavigator mNavigator;
    /**
     * Set only in onEvent. It stays on the instance, so a recreated view redraws from it without a
     * new request.
     */
    private Previsione previsione;

    /**
     * day is the starting day index: 0, 1 and 2 select day1, day2 and day3 in refreshData.
     */
    public static Bundle createArguments(String cittaId, int day) {
        Bundle args = new Bundle();
        args.putString(ARG_CITTA_ID, cittaId);
        args.putInt(ARG_DAY, day);
        return args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The hosting activity must implement INavigator. The rethrown exception names the
            // activity, so a wrong host is easy to spot.
            mNavigator = (INavigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement INavigator");
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that the detached fragment holds no activity reference; onAvvisiClick depends
        // on it being set.
        mNavigator = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_previsione, container, false);
        // Injection must come before disableFasciaButtons, which reads the slot arrays.
        ButterKnife.inject(this, view);
        // Paired with unregister in onDestroyView, so onEvent only runs while the views exist.
        EventBus.getDefault().register(this);

        // The slots start disabled with placeholders and are enabled only when refreshData has
        // data for them.
        disableFasciaButtons();

        // A saved state takes priority over the arguments, so rotation keeps the user's day and
        // slot choice.
        if (savedInstanceState != null) {
            selectedDay = savedInstanceState.getInt(STATE_KEY_SELECTED_DAY, 0);
            selectedFascia = savedInstanceState.getInt(STATE_KEY_SELECTED_FASCIA, 0);
        } else {
            selectedDay = getArguments().getInt(PrevisioneFragment.ARG_DAY, 0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            // Maps the hour of day to one of eight three-hour slots. For example, 14:30 gives 14 /
            // 3 = 4, which is fascia_5, and 23:00 gives 7, the last slot.
            selectedFascia = hours / 3;
        }

        // Null on first creation; non-null when the view is rebuilt for an instance that already
        // received data.
        if (previsione == null) {
            cittaId = getArguments().getString(ARG_CITTA_ID, "");
            citta = new Select().from(Citta.class).where(Condition.column("id").is(cittaId)).querySingle();
            preferitiButton.setSelected(citta.preferito);
            mProgressLoading.setVisibility(View.VISIBLE);
            // The request is asynchronous. The spinner shown above stays visible until onEvent or
            // refreshData hides it.
            MAMRestAPI.getRest().getPrevisione(cittaId);
        } else {
            refreshData(previsione, selectedDay, selectedFascia);
        }

        previsioneCitta.setText(citta.nome);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows or hides the activity's bottom logo according to the boolean resource
        // show_logo_bar while this screen is in front.
        if(getActivity() != null) {
            final View blv = getActivity().findViewById(R.id.bottom_logo);
            if (blv != null)
                blv.setVisibility(getResources().getBoolean(R.bool.show_logo_bar) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the logo visible again so that screens shown after this one find it visible.
        if(getActivity() != null) {
            final View blv = getActivity().findViewById(R.id.bottom_logo);
            if (blv != null)
                blv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters when the views are destroyed, because onEvent writes to them.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    static final String STATE_KEY_SELECTED_DAY = "day";
    static final String STATE_KEY_SELECTED_FASCIA = "fascia";
    /**
     * selectedDay is 0 to 2 and picks the day list; selectedFascia is 0 to 7 and indexes the slot
     * arrays.
     */
    private int selectedDay = 0;
    private int selectedFascia = 0;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_KEY_SELECTED_DAY, selectedDay);
        outState.putInt(STATE_KEY_SELECTED_FASCIA, selectedFascia);
    }

    @OnClick(R.id.previsione_preferiti_button)
    public void onPreferitiClick(ImageButton view) {
        // The button's selected state is the value written to the row. The row is saved before
        // PreferitiHelper.SendPreferiti runs, so that call can see the new flag.
        view.setSelected(!view.isSelected());
        citta.preferito = view.isSelected();
        citta.save(true);
        PreferitiHelper.SendPreferiti();
    }

    @OnClick({R.id.fascia_1, R.id.fascia_2, R.id.fascia_3, R.id.fascia_4, R.id.fascia_5, R.id.fascia_6, R.id.fascia_7, R.id.fascia_8})
    public void onFasciaClicked(View view) {
        // Finds the clicked slot by identity in fascieViews, stores its index as selectedFascia
        // and deselects the other slots.
        for (int i = 0; i < fascieViews.length; i++) {
            View fasciaView = fascieViews[i];
            if (fasciaView == view) {
                selectedFascia = i;
                fasciaView.setSelected(true);
            } else {
                fasciaView.setSelected(false);
            }
        }
        refreshData(previsione, selectedDay, selectedFascia);
    }

    @OnClick({R.id.previsione_tomorrow, R.id.previsione_after_tomorrow})
    public void onNextDays(View v) {
        // Each outlook panel selects the day it is currently showing, matching the mapping in
        // refreshData. The tomorrow panel shows hp[1] on day 0 and hp[0] otherwise, so it selects
        // 1 from day 0 and 0 from days 1 and 2. The other panel shows hp[2] on days 0 and 1 and
        // hp[1] on day 2, so it selects 2 or 1.
        if (v.getId() == R.id.previsione_tomorrow) {
            if (selectedDay == 0) {
                selectedDay = 1;
            } else if (selectedDay == 1) {
                selectedDay = 0;
            } else if (selectedDay == 2) {
                selectedDay = 0;
            }
        } else {
            if (selectedDay == 0) {
                selectedDay = 2;
            } else if (selectedDay == 1) {
                selectedDay = 2;
            } else if (selectedDay == 2) {
                selectedDay = 1;
            }
        }
        refreshData(previsione, selectedDay, selectedFascia);
    }


    @OnClick(R.id.previsione_avvisi)
    public void onAvvisiClick(View v) {
        // Opens the alert screen for the city's region, passing citta.id_regione.
        mNavigator.push(AvvisoFragment.class, AvvisoFragment.TAG, AvvisoFragment.createArguments(ALERT_TYPE.ALERT_TYPE_ELTARIA, citta.id_regione));
    }

    /**
     * Called by EventBus with the REST result. A null forecast means the request failed, and the
     * exception's message is shown as a toast. The spinner is hidden in both cases.
     */
    public void onEvent(PrevisioneLoaded event) {
        mProgressLoading.setVisibility(View.GONE);
        if (event.getPrevisione() != null) {
            previsione = event.getPrevisione();
            refreshData(previsione, selectedDay, selectedFascia);
        } else {
            Toast.makeText(getActivity(), event.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void disableFasciaButtons() {
        // Resets all eight slots to a disabled placeholder. The loop bound comes from fascieViews
        // alone, so all four arrays must have the same length.
        for (int i = 0; i < fascieViews.length; i++) {
            fascieViews[i].setEnabled(false);
            fascieHViews[i].setText("-");
            fascieImgViews[i].setImageResource(R.drawable.ic_eye);
            fascieImgViews[i].setAlpha(1f);
            fascieTViews[i].setText(null);
        }
    }

    /**
     * Draws the slot strip, the selected slot's details and the two outlook panels for one day. It
     * does nothing when previsione is null.
     */
    private void refreshData(Previsione previsione, int currentDay, int currentFascia) {
        if (previsione != null) {
            mProgressLoading.setVisibility(View.GONE);
            // Any currentDay other than 1 or 2 falls back to day1.
            List<Fascia> day = previsione.day1;
            if (currentDay == 1) {
                day = previsione.day2;
            } else if (currentDay == 2) {
                day = previsione.day3;
            }

            disableFasciaButtons();
            // fewer than 8 slots: fill the right-most buttons, leaving the first ones disabled
            int diff = fascieViews.length - day.size();
            // Clamped at zero, so a day with eight or more entries fills every button and shows
            // only its first eight. For example, six entries give diff = 2: buttons 2 to 7 show
            // entries 0 to 5, and buttons 0 and 1 stay disabled.
            diff = diff > 0 ? diff : 0;
            for (int f = diff; f < fascieViews.length; f++) {
                Fascia fascia = day.get(f - diff);
                fascieViews[f].setEnabled(true);
                fascieHViews[f].setText(fascia.valh);
                fascieTViews[f].setText(fascia.t);

                String icon_name = "ic_" + fascia.img;
                // Icons are looked up by name in the it.eltaria.app package; a name with no
                // matching drawable yields id 0.
                int resId = previsioneTemp.getContext().getResources().getIdentifier(icon_name, "drawable", "it.eltaria.app");
                fascieImgViews[f].setImageResource(resId);
            }

            // A selected slot in the disabled leading part moves to the first filled slot. For
            // example, diff 2 and slot 0 give slot 2. The field is updated too, so saved state and
            // later redraws use the moved index.
            if (currentFascia < diff) {
                currentFascia = diff;
                selectedFascia = diff;
            }

            // Dims every icon and deselects every slot, then restores only the selected one.
            for (int f = 0; f < fascieViews.length; f++) {
                fascieViews[f].setSelected(false);
                fascieImgViews[f].setAlpha(0.5f);
            }
            fascieImgViews[selectedFascia].setAlpha(1f);
            fascieViews[selectedFascia].setSelected(true);

            final View f_view = fascieViews[selectedFascia];

            // Posting defers reading the view's position until the current message has finished,
            // giving layout a chance to run after the views changed above.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    int vLeft = f_view.getLeft();
                    int vRight = f_view.getRight();
                    int sWidth = f_view.getWidth();
                    // For example, left 300 and right 400 (width 100) give a centre of 350 and a
                    // scroll target of 350 - 100 = 250.
                    scrollView.smoothScrollTo(((vLeft + vRight) / 2) - sWidth, 0);
                }
            });

            // Subtracting diff maps the button index back to the day list. With diff 2, button 4
            // reads entry 2.
            Fascia fascia = day.get(currentFascia - diff);
            int resId = getResources().getIdentifier("bg_" + fascia.imgBig, "drawable", "it.eltaria.app");
            previsioneBackground.setImageResource(resId);

            // Formats the slot date with the weekday and the full month name in the device locale.
            // The same formatter is switched to a short pattern for the outlook panels.
            SimpleDateFormat format = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault());
            previsioneVal.setText(format.format(fascia.val));
            previsioneTemp.setText(fascia.t);

            String icon_name = "ic_" + fascia.img;
            resId = previsioneTemp.getContext().getResources().getIdentifier(icon_name, "drawable", "it.eltaria.app");
            previsioneTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);

            Truss truss = new Truss();
            int avviso1Resource = 0;
            int avviso2Resource = 0;
            // Up to two alerts get small icons, built as ic_<level>_<type>_small with hyphens in
            // the type turned into underscores. For example, level "Red" and type "Heavy-Rain"
            // give ic_red_heavy_rain_small. An id of 0 leaves that position with no drawable.
            if (fascia.avviso.size() > 0) {
                String ict = "ic_" + fascia.avviso.get(0).level.toLowerCase() + "_" + fascia.avviso.get(0).type.replace("-", "_").toLowerCase() + "_small";
                avviso1Resource = getResources().getIdentifier(ict, "drawable", "it.eltaria.app");
            }
            if (fascia.avviso.size() > 1) {
                String icb = "ic_" + fascia.avviso.get(1).level.toLowerCase() + "_" + fascia.avviso.get(1).type.replace("-", "_").toLowerCase() + "_small";
                avviso2Resource = getResources().getIdentifier(icb, "drawable", "it.eltaria.app");
            }

            // The first alert icon goes above the text and the second goes below it.
            previsioneAvvisi.setCompoundDrawablesWithIntrinsicBounds(0, avviso1Resource, 0, avviso2Resource);

            previsioneWint.setText(fascia.wint);
            previsioneWintm.setText(fascia.wintm);
            // The wind direction picks a background drawable named ic_wind_ followed by wintd.
            String wind_dir = "ic_wind_" + fascia.wintd;
            int windId = getResources().getIdentifier(wind_dir, "drawable", "it.eltaria.app");
            previsioneWintm.setBackgroundResource(windId);

            // An empty or "-" rain value hides the container but keeps its space, because it
            // becomes INVISIBLE rather than GONE.
            if (TextUtils.isEmpty(fascia.r) || "-".equals(fascia.r)) {
                previsioneRContainer.setVisibility(View.INVISIBLE);
            } else {
                previsioneRContainer.setVisibility(View.VISIBLE);
                previsioneR.setText(fascia.r);
            }

            Fascia tomorrow = null;
            Fascia afterTomorrow = null;

            // hp holds one summary per day using the same 0 to 2 numbering; the panels show the
            // two days other than the current one. For example, day 1 shows hp[0] and hp[2]. This
            // needs at least three entries in hp.
            if (currentDay == 0) {
                tomorrow = previsione.hp.get(1);
                afterTomorrow = previsione.hp.get(2);
            } else if (currentDay == 1) {
                tomorrow = previsione.hp.get(0);
                afterTomorrow = previsione.hp.get(2);
            } else if (currentDay == 2) {
                tomorrow = previsione.hp.get(0);
                afterTomorrow = previsione.hp.get(1);
            }

            String t_icon_name = "ic_" + tomorrow.img;
            int tResId = previsioneTemp.getContext().getResources().getIdentifier(t_icon_name, "drawable", "it.eltaria.app");
            // SRC_ATOP tints the opaque pixels of the icon with icon_blue.
            previsioneTomorrowImg.setColorFilter(getResources().getColor(R.color.icon_blue), PorterDuff.Mode.SRC_ATOP);
            previsioneTomorrowImg.setImageResource(tResId);

            format.applyPattern("EEE dd");
            previsioneTomorrowDay.setText(format.format(tomorrow.val));

            Truss tomorrowTemp = new Truss();
            // Builds "min / max" with the minimum coloured blue and the maximum red.
            tomorrowTemp.pushSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)))
                            .append(tomorrow.t_min)
                            .popSpan()
                            .append(" / ")
                            .pushSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)))
                            .append(tomorrow.t_max)
                            .popSpan();

            previsioneTomorrowTemp.setText(tomorrowTemp.build());

            String at_icon_name = "ic_" + afterTomorrow.img;
            int atResId = previsioneTemp.getContext().getResources().getIdentifier(at_icon_name, "drawable", "it.eltaria.app");
            previsioneAfterTomorrowImg.setColorFilter(getResources().getColor(R.color.icon_blue), PorterDuff.Mode.SRC_ATOP);
            previsioneAfterTomorrowImg.setImageResource(atResId);

            format.applyPattern("EEE dd");
            previsioneAfterTomorrowDay.setText(format.format(afterTomorrow.val));

            // Same layout as the first panel, for the other non-selected day.
            Truss afterTomorrowTemp = new Truss();
            afterTomorrowTemp.pushSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)))
                    .append(afterTomorrow.t_min)
                    .popSpan()
                    .append(" / ")
                    .pushSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)))
                    .append(afterTomorrow.t_max)
                    .popSpan();

            previsioneAfterTomorrowTemp.setText(afterTomorrowTemp.build());
        }
    }

}
