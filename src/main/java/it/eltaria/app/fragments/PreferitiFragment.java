/*
 * Shows the cities flagged preferito in a list and opens a city's forecast when its row is tapped.
 * The host activity must implement INavigator: onAttach stores it and onDetach clears it, so row
 * taps use it only while the fragment is attached. onCreate installs PreferitiAdapter, which
 * supplies the rows. A tap reads the row's Citta from that adapter and pushes a PrevisioneFragment
 * for the city's id.
 */
package it.eltaria.app.fragments;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import it.eltaria.app.R;
import it.eltaria.app.activity.INavigator;
import it.eltaria.app.adapters.PreferitiAdapter;
import it.eltaria.app.database.model.Citta;

/**
 * Lists the cities marked preferito (PreferitiAdapter loads them); a row opens its forecast.
 */
public class PreferitiFragment extends ListFragment {

    public static final String TAG = PreferitiFragment.class.getSimpleName();

    private INavigator mNavigator;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement INavigator fails here at attach time, with a message
            // naming the activity, rather than later on the first row tap.
            mNavigator = (INavigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement INavigator");
        }
    }

    @Override
    public void onDetach() {
        // Dropping the reference keeps the fragment from holding a detached activity; onAttach
        // sets it again before any new tap.
        mNavigator = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is set in onCreate, which runs once per fragment instance, so it is kept
        // when the view is rebuilt by onCreateView, for example when returning from the back
        // stack.
        setListAdapter(new PreferitiAdapter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's @android:id/empty shows while no city is marked.
        return inflater.inflate(R.layout.fragment_preferiti, container, false);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Citta citta = (Citta) l.getAdapter().getItem(position);
        // The tag appends the city id to PrevisioneFragment.TAG, so city 3001 gets a different tag
        // from city 1002; createArguments receives 0 as its second argument.
        mNavigator.push(PrevisioneFragment.class, PrevisioneFragment.TAG + citta.id, PrevisioneFragment.createArguments(citta.id, 0));
    }
}
