/*
 * Shows one alert category for a region. The ALERT_TYPE ordinal and an optional region id come
 * from arguments made by createArguments, and once the view exists a MAMRestAPI request for that
 * type is sent. The four onEvent handlers each skip events of other types, swap the loading view
 * for the empty view, then install a type-specific adapter or toast the exception message.
 * EventBus registration lasts from onCreateView to onDestroyView.
 */
package it.eltaria.app.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import it.eltaria.app.R;
import it.eltaria.app.adapters.AvvisoAdapter;
import it.eltaria.app.adapters.BurrascaAdapter;
import it.eltaria.app.adapters.MeteoAdapter;
import it.eltaria.app.enums.ALERT_TYPE;
import it.eltaria.app.events.AvvisoBurrascaLoaded;
import it.eltaria.app.events.AvvisoMeteoAlarmLoaded;
import it.eltaria.app.events.AvvisoNazionaleLoaded;
import it.eltaria.app.events.AvvisoValangaLoaded;
import it.eltaria.app.network.MAMRestAPI;
import it.eltaria.app.network.model.AvvisoGenerale;
import it.eltaria.app.utils.BadgeUtils;
import it.eltaria.app.utils.StorageHelper;

public class AvvisoFragment extends ListFragment {
    public static final String TAG = AvvisoFragment.class.getSimpleName();
    public static final String ARG_TYPE = "ARG_TYPE";
    public static final String ARG_REGIONE = "ARG_REGIONE";

    /**
     * The enum is stored by ordinal and read back with ALERT_TYPE.values(), so reordering
     * ALERT_TYPE changes what saved arguments mean. Without ARG_REGIONE, the preferred Citta's
     * id_regione is used.
     */
    public static Bundle createArguments(ALERT_TYPE type){
        Bundle b = new Bundle();
        b.putInt(ARG_TYPE, type.ordinal());
        return b;
    }

    public static Bundle createArguments(ALERT_TYPE type, String regioneId){
        Bundle b = new Bundle();
        b.putInt(ARG_TYPE, type.ordinal());
        b.putString(ARG_REGIONE, regioneId);
        return b;
    }

    @InjectView(R.id.list_empty_view) View emptyView;
    @InjectView(R.id.list_loading_view) View loadingView;

    String regioneId = null;
    ALERT_TYPE alertType = ALERT_TYPE.ALERT_TYPE_NAZIONALE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avviso, container, false);
        ButterKnife.inject(this, view);

        // Registers before onViewCreated calls loadData, so the subscriber is in place before any
        // request is sent.
        EventBus.getDefault().register(this);

        // getPreferredCitta() must return a Citta, because its id_regione is read directly, even
        // when arguments are present.
        regioneId = StorageHelper.getPreferredCitta().id_regione;
        if( getArguments()!=null ) {
            // A missing ARG_TYPE reads as 0, the first ALERT_TYPE constant. For example,
            // createArguments(ALERT_TYPE_VALANGHE) stores its ordinal, and values()[ordinal] gives
            // VALANGHE back.
            int t = getArguments().getInt(ARG_TYPE, 0);
            alertType = ALERT_TYPE.values()[t];
            regioneId = getArguments().getString(ARG_REGIONE, StorageHelper.getPreferredCitta().id_regione);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until a handler runs, the loading view stands in as the list's empty view.
        getListView().setEmptyView(loadingView);
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView, so a destroyed view gets no more results.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void loadData(){
        if( alertType.equals(ALERT_TYPE.ALERT_TYPE_NAZIONALE) ) {
            MAMRestAPI.getRest().getAvvisoNazionale(regioneId);

        } else if( alertType.equals(ALERT_TYPE.ALERT_TYPE_ELTARIA) ) {
            MAMRestAPI.getRest().getAvvisiMeteoAlarm(regioneId);

        } else if( alertType.equals(ALERT_TYPE.ALERT_TYPE_VALANGHE) ) {
            MAMRestAPI.getRest().getAvvisoValanga(regioneId);

        } else if( alertType.equals(ALERT_TYPE.ALERT_TYPE_BURRASCA) ) {
            MAMRestAPI.getRest().getAvvisiBurrasca(regioneId);
        }
    }

    /**
     * Every registered AvvisoFragment receives this event, whatever alertType it shows; each one
     * handles only the events of its own type.
     */
    public void onEvent(AvvisoNazionaleLoaded event){
        if (!alertType.equals(ALERT_TYPE.ALERT_TYPE_NAZIONALE)) {
            return;
        }
        // Runs before the null check, so the loading view is hidden on failure too.
        onLoadedCompleted();

        if(event.getAvviso()!=null){
            AvvisoGenerale avviso = event.getAvviso();
            // The avviso id goes to BadgeUtils only when it has a description, but the adapter is
            // installed either way.
            if( avviso.avviso!=null && avviso.avviso.desc!=null){
                BadgeUtils.setLastAvviso(avviso.avviso.id);
            }

            setListAdapter( new AvvisoAdapter(avviso) );
        }else{
            // With a null avviso the event must carry an exception, since its message is read
            // unconditionally.
            Toast.makeText(getActivity(), event.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onEvent(AvvisoMeteoAlarmLoaded event){
        if (!alertType.equals(ALERT_TYPE.ALERT_TYPE_ELTARIA)) {
            return;
        }
        onLoadedCompleted();

        if(event.getAvvisoMeteoAlarm()!=null){
            setListAdapter( new MeteoAdapter(event.getAvvisoMeteoAlarm()) );
        }else{
            Toast.makeText(getActivity(), event.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onEvent(AvvisoBurrascaLoaded event){
        if (!alertType.equals(ALERT_TYPE.ALERT_TYPE_BURRASCA)) {
            return;
        }
        onLoadedCompleted();

        if(event.getAvvisoBurrasca()!=null){
            setListAdapter( new BurrascaAdapter(event.getAvvisoBurrasca()) );
        }else{
            Toast.makeText(getActivity(), event.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onEvent(AvvisoValangaLoaded event){
        if (!alertType.equals(ALERT_TYPE.ALERT_TYPE_VALANGHE)) {
            return;
        }
        onLoadedCompleted();

        if(event.getAvviso()!=null){
            setListAdapter( new AvvisoAdapter(event.getAvviso()) );
        }else{
            Toast.makeText(getActivity(), event.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void onLoadedCompleted(){
        // After any handled result emptyView replaces loadingView, so an empty list shows
        // emptyView instead of the loading view.
        loadingView.setVisibility(View.GONE);
        getListView().setEmptyView(emptyView);
    }
}
