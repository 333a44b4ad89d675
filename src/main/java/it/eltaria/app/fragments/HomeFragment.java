package it.eltaria.app.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import it.eltaria.app.R;
import it.eltaria.app.activity.INavigator;
import it.eltaria.app.activity.WelcomeActivity;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.events.DefaultCittaChanged;
import it.eltaria.app.events.LocalizzazioneEnabled;
import it.eltaria.app.events.PrevisioneLoaded;
import it.eltaria.app.network.MAMRestAPI;
import it.eltaria.app.network.model.Previsione;
import it.eltaria.app.utils.StorageHelper;
import it.eltaria.app.utils.UserLocationHelper;
import it.eltaria.app.view.PrevisioneBigView;
import it.eltaria.app.view.PrevisioneSmallView;

import java.util.Calendar;
import java.util.List;

/**
 * Root page: the preferred city's current slot in a big card and the next two days in small
 * cards. With localization on, the nearest city found becomes the preferred city.
 */
public class HomeFragment extends Fragment implements UserLocationHelper.UserLocationListener {

    public static final String TAG = HomeFragment.class.getSimpleName();

    private PrevisioneBigView bigView;
    private PrevisioneSmallView smallView1;
    private PrevisioneSmallView smallView2;
    private ProgressBar mProgressLoading;

    private Citta citta;
    private INavigator mNavigator;
    /**
     * Kept in a field: the helper holds this fragment only weakly, as its listener.
     */
    private UserLocationHelper mUserLocationHelper;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mNavigator = (INavigator) activity;
        } catch (ClassCastException e) {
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
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bigView = ButterKnife.findById(view, R.id.home_big);
        smallView1 = ButterKnife.findById(view, R.id.home_small_1);
        smallView2 = ButterKnife.findById(view, R.id.home_small_2);
        mProgressLoading = ButterKnife.findById(view, R.id.home_loading);

        bigView.setOnClickListener(new DayClickListener(0));
        smallView1.setOnClickListener(new DayClickListener(1));
        smallView2.setOnClickListener(new DayClickListener(2));

        EventBus.getDefault().register(this);

        showCitta();
        if (StorageHelper.isLocalizzazioneEnabled()) {
            findCitta();
        } else if (StorageHelper.getPreferredCitta() == null) {
            WelcomeActivity.show(getActivity());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        if (mUserLocationHelper != null) {
            mUserLocationHelper.stopFind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Shows the stored preferred city at once, with empty cards, and requests its forecast.
     */
    private void showCitta() {
        citta = StorageHelper.getPreferredCitta();
        bigView.reset();
        smallView1.reset();
        smallView2.reset();
        if (citta != null) {
            bigView.setComune(citta.nome);
            mProgressLoading.setVisibility(View.VISIBLE);
            MAMRestAPI.getRest().getPrevisione(citta.id);
        } else {
            bigView.setComune(null);
            mProgressLoading.setVisibility(View.GONE);
        }
    }

    private void findCitta() {
        if (mUserLocationHelper == null) {
            mUserLocationHelper = new UserLocationHelper();
        }
        mUserLocationHelper.findCitta(this);
    }

    /**
     * A found city becomes the preferred one; StorageHelper then posts DefaultCittaChanged, which
     * shows it. No city and no stored one leaves only WelcomeActivity to choose one.
     */
    @Override
    public void onCompleted(Citta found) {
        if (getActivity() == null) {
            return;
        }
        if (found != null) {
            StorageHelper.setPreferredCitta(found);
        } else if (StorageHelper.getPreferredCitta() == null) {
            WelcomeActivity.show(getActivity());
        }
    }

    public void onEvent(DefaultCittaChanged event) {
        // Only shows the city: searching again from here would set it again, and loop.
        showCitta();
    }

    public void onEvent(LocalizzazioneEnabled event) {
        showCitta();
        if (StorageHelper.isLocalizzazioneEnabled()) {
            findCitta();
        }
    }

    /**
     * A failure is shown whichever city's request it came from.
     */
    public void onEvent(PrevisioneLoaded event) {
        if (getActivity() == null) {
            return;
        }
        if (event.getPrevisione() != null) {
            if (citta != null && citta.id.equals(event.getCittaId())) {
                mProgressLoading.setVisibility(View.GONE);
                refreshData(event.getPrevisione());
            }
        } else {
            mProgressLoading.setVisibility(View.GONE);
            Toast.makeText(getActivity(), event.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The big card gets day1's slot for the current time, mapped as in PrevisioneFragment (hours /
     * 3, shifted right when day1 has fewer than eight slots); the small cards get hp 1 and 2.
     */
    private void refreshData(Previsione previsione) {
        List<Previsione.Fascia> day = previsione.day1;
        if (!day.isEmpty()) {
            int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int diff = Math.max(0, 8 - day.size());
            int index = Math.min(Math.max(0, hours / 3 - diff), day.size() - 1);
            bigView.setPrevisione(day.get(index));
        }
        if (previsione.hp.size() > 1) {
            smallView1.setPrevisione(previsione.hp.get(1));
        }
        if (previsione.hp.size() > 2) {
            smallView2.setPrevisione(previsione.hp.get(2));
        }
    }

    /**
     * Opens the shown city's forecast on the given day.
     */
    private class DayClickListener implements View.OnClickListener {
        private final int day;

        DayClickListener(int day) {
            this.day = day;
        }

        @Override
        public void onClick(View view) {
            if (citta != null && mNavigator != null) {
                mNavigator.push(PrevisioneFragment.class, PrevisioneFragment.TAG + citta.id, PrevisioneFragment.createArguments(citta.id, day));
            }
        }
    }
}
