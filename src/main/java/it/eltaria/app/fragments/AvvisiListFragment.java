/*
 * Lists alert categories and, through the host activity's INavigator, opens an AvvisoFragment for
 * the tapped one. The adapter is built in onCreate with the current BadgeUtils state, and
 * ShowBadgeEvent posts on the EventBus update it afterwards. Registration spans onCreate to
 * onDestroy, so badge updates also arrive while the view is destroyed.
 */
package it.eltaria.app.fragments;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import it.eltaria.app.R;
import it.eltaria.app.activity.INavigator;
import it.eltaria.app.adapters.AvvisiAdapter;
import it.eltaria.app.enums.ALERT_TYPE;
import it.eltaria.app.events.ShowBadgeEvent;
import it.eltaria.app.utils.BadgeUtils;

public class AvvisiListFragment extends ListFragment {
    public static final String ARG_SHOW_BADGE = "ARG_SHOW_BADGE";

    public static final String TAG = AvvisiListFragment.class.getSimpleName();

    private INavigator mNavigator;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is checked at attach time, so a host without INavigator fails at once with a
        // clear message rather than on the first item click.
        try {
            mNavigator = (INavigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement INavigator");
        }
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        mNavigator = null;
        super.onDetach();
    }

    public AvvisiListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AvvisiAdapter adapter = new AvvisiAdapter();
        adapter.setShowBadge(BadgeUtils.showBadge());
        setListAdapter(adapter);

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_avvisi, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter's items are ALERT_TYPE values. Each type named below opens AvvisoFragment
        // with that type as its argument, and any other type does nothing.
        ALERT_TYPE type = (ALERT_TYPE) l.getAdapter().getItem(position);

        if( type.equals(ALERT_TYPE.ALERT_TYPE_NAZIONALE)){
            mNavigator.push(AvvisoFragment.class, AvvisoFragment.TAG, AvvisoFragment.createArguments(ALERT_TYPE.ALERT_TYPE_NAZIONALE));

        } else if( type.equals(ALERT_TYPE.ALERT_TYPE_ELTARIA)){
            mNavigator.push(AvvisoFragment.class, AvvisoFragment.TAG, AvvisoFragment.createArguments(ALERT_TYPE.ALERT_TYPE_ELTARIA));

        } else if( type.equals(ALERT_TYPE.ALERT_TYPE_VALANGHE)){
            mNavigator.push(AvvisoFragment.class, AvvisoFragment.TAG, AvvisoFragment.createArguments(ALERT_TYPE.ALERT_TYPE_VALANGHE));

        } else if( type.equals(ALERT_TYPE.ALERT_TYPE_BURRASCA)){
            mNavigator.push(AvvisoFragment.class, AvvisoFragment.TAG, AvvisoFragment.createArguments(ALERT_TYPE.ALERT_TYPE_BURRASCA));
        }
    }

    /**
     * The cast holds because onCreate installs an AvvisiAdapter. Only the existing adapter's badge
     * flag changes, and no new adapter is set.
     */
    public void onEvent(ShowBadgeEvent event){
        ((AvvisiAdapter)getListAdapter()).setShowBadge(event.show);
    }
}
