/*
 * Shows the current observed weather for one station. The station id comes in the fragment
 * arguments built by createArguments; onCreateView binds the views, registers with the default
 * EventBus, fills the title from the local Postazione table and starts the network request through
 * MAMRestAPI. The reply arrives later as a SituazioneLoaded event in onEvent, which hides the
 * progress bar and either fills the views through refreshData or shows the error message in a
 * toast. The host activity must implement INavigator, which onAttach checks.
 */
package it.eltaria.app.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import de.greenrobot.event.EventBus;

import it.eltaria.app.R;
import it.eltaria.app.activity.INavigator;
import it.eltaria.app.database.model.Postazione;
import it.eltaria.app.events.SituazioneLoaded;
import it.eltaria.app.network.MAMRestAPI;
import it.eltaria.app.network.model.Situazione;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SituazioneFragment extends Fragment {

    public final static String TAG = SituazioneFragment.class.getSimpleName();
    /**
     * Key under which createArguments stores the station id and onCreateView reads it back.
     */
    public final static String ARG_POSTAZIONE = "ARG_POSTAZIONE";

    @InjectView(R.id.previsione_background) ImageView situazioneBackground;
    @InjectView(R.id.situazione_postazione) TextView postazioneName;
    @InjectView(R.id.situazione_validita_date) TextView validitaDate;
    @InjectView(R.id.situazione_validita_time) TextView validitaTime;
    @InjectView(R.id.situazione_rilevazione) TextView ultimaRilevazione;
    @InjectView(R.id.situazione_temperatura) TextView temperatura;
    @InjectView(R.id.situazione_fenomeni_top) TextView fenomeniBig;
    @InjectView(R.id.situazione_wint_top) TextView situazioneWint;
    @InjectView(R.id.situazione_wintm_top) TextView situazioneWintm;
    @InjectView(R.id.situazione_temp_percepita) TextView tempPercepita;
    @InjectView(R.id.situazione_temp_min) TextView tempMin;
    @InjectView(R.id.situazione_temp_max) TextView tempMax;
    @InjectView(R.id.situazione_lat) TextView lat;
    @InjectView(R.id.situazione_lng) TextView lng;
    @InjectView(R.id.situazione_alt_barometrica) TextView altBarometrica;
    @InjectView(R.id.situazione_fenomeni) TextView fenomeni;
    @InjectView(R.id.situazione_wint) TextView wint;
    @InjectView(R.id.situazione_pressione) TextView pressione;
    @InjectView(R.id.situazione_visibilita) TextView visibilita;
    @InjectView(R.id.situazione_umidita) TextView umidita;

    @InjectView(R.id.previsione_loading) ProgressBar mProgressLoading;

    /**
     * Station id from the arguments, used both for the local database lookup and for the network
     * request.
     */
    private String postazione;

    /**
     * Host activity seen as INavigator; set in onAttach and cleared in onDetach so no reference to
     * a detached activity is kept.
     */
    private INavigator mNavigator;

    public static Bundle createArguments(String postazione) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_POSTAZIONE, postazione);
        return arguments;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mNavigator = (INavigator) activity;
        } catch (ClassCastException e) {
            // Rethrows with the activity's description so a host lacking the interface fails at
            // attach time with a message that names it.
            throw new ClassCastException(activity.toString() + " must implement INavigator");
        }
    }

    @Override
    public void onDetach() {
        mNavigator = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_situazione, container, false);
        // Must run before any field below is used; until then every view field is null.
        ButterKnife.inject(this, view);

        // Registration comes before the request is sent, so the fragment is already subscribed
        // when the SituazioneLoaded reply is posted; onDestroyView undoes it.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            // A missing key yields an empty id, which is then used for both the lookup and the
            // request.
            postazione = getArguments().getString(ARG_POSTAZIONE, "");

            // Title from the station row with this id, e.g. nome "Roma" and provincia "RM" give
            // "ROMA, RM".
            Postazione p = new Select().from(Postazione.class).where(Condition.column("id").is(postazione)).querySingle();
            String title = String.format("%s, %s", p.nome, p.provincia);
            postazioneName.setText(title.toUpperCase());

            mProgressLoading.setVisibility(View.VISIBLE);
            // Returns at once; the outcome reaches this fragment only as a SituazioneLoaded event
            // in onEvent.
            MAMRestAPI.getRest().getPostazione(postazione);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so events stop once the fragment's view is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * EventBus calls this for each SituazioneLoaded posted while the fragment is registered; the
     * progress bar is hidden whether the load succeeded or failed.
     */
    public void onEvent(final SituazioneLoaded event) {
        mProgressLoading.setVisibility(View.GONE);
        if (event.getSituazione() != null) {
            refreshData(event.getSituazione());
        } else {
            // A null result means the event carries the failure instead, and its localized message
            // is shown briefly.
            Toast.makeText(getActivity(), event.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshData(Situazione situazione) {
        if (situazione != null) {

            // Background drawable named from imgBig, e.g. "3" gives "bg_3"; getIdentifier returns
            // 0 when no drawable has that name.
            int bgkResId = getResources().getIdentifier("bg_" + situazione.citta.imgBig, "drawable", "it.eltaria.app");
            situazioneBackground.setImageResource(bgkResId);

            if (situazione.citta.val != null) {
                // Day line as full weekday name, day number and full month name in the device
                // locale; the same formatter is then switched to hours and minutes for the time
                // line, and both lines keep their old text when val is null.
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault());
                validitaDate.setText(sdf.format(situazione.citta.val));
                sdf.applyPattern("HH:mm");
                validitaTime.setText(sdf.format(situazione.citta.val));
            }

            // For imgBig "99" the description goes only to ultimaRilevazione and both phenomenon
            // views keep their previous text; for any other value it fills those two instead.
            if (situazione.citta.imgBig.equals("99")) {
                ultimaRilevazione.setText(situazione.citta.desc);
            } else {
                fenomeni.setText(situazione.citta.desc);
                fenomeniBig.setText(situazione.citta.desc);
            }
            temperatura.setText(situazione.citta.t);
            // Weather icon named from img, e.g. "5" gives "ic_5", drawn at the right of the
            // temperature text; the zeros leave the other three sides without a drawable.
            String icon_name = "ic_" + situazione.citta.img;
            Context c = temperatura.getContext();
            int resId = c.getResources().getIdentifier(icon_name, "drawable", "it.eltaria.app");
            temperatura.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);

            situazioneWint.setText(situazione.citta.wint);
            situazioneWintm.setText(situazione.citta.wintm);

            // Wind-direction drawable named from wintd, e.g. "nw" gives "ic_wind_nw", set as the
            // background behind the wintm text.
            String wind_dir = "ic_wind_" + situazione.citta.wintd;
            int windId = getResources().getIdentifier(wind_dir, "drawable", "it.eltaria.app");
            situazioneWintm.setBackgroundResource(windId);

            tempPercepita.setText(situazione.citta.tp);
            tempMin.setText(situazione.citta.t_min);
            tempMax.setText(situazione.citta.t_max);

            lat.setText(situazione.citta.lat);
            lng.setText(situazione.citta.lon);
            altBarometrica.setText(situazione.citta.hpoz);
            // Speed with the direction in brackets, e.g. wint "12" and wintd "nw" give "12 (nw)".
            wint.setText(situazione.citta.wint + " (" + situazione.citta.wintd + ")");
            pressione.setText(situazione.citta.pres);
            visibilita.setText(situazione.citta.vis);
            umidita.setText(situazione.citta.umid);
        }
    }
}
