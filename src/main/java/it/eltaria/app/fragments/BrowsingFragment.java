/*
 * Shows one list level of a drill-down browser. The type, level and filters arrive as string
 * arguments built by createArguments and are read once in onCreate, which queries the database and
 * hands the items to a BrowsingAdapter. A tap reads the item back from the adapter and asks the
 * host activity, through INavigator, to push the next fragment with arguments taken from that
 * item. The navigator is held only between onAttach and onDetach.
 */
package it.eltaria.app.fragments;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import it.eltaria.app.R;
import it.eltaria.app.activity.INavigator;
import it.eltaria.app.adapters.BrowsingAdapter;
import it.eltaria.app.database.model.BaseItem;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.database.model.Postazione;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One level of browsing: the regions, a region's provinces, or a province's cities (Citta); or all
 * the stations (Postazione). A tap pushes the next level, or the forecast or observations.
 */
public class BrowsingFragment extends ListFragment {

    public static final String TAG = BrowsingFragment.class.getSimpleName();

    public static final String ARG_TYPE = "ARG_TYPE";
    public static final String ARG_LEVEL = "ARG_LEVEL";
    public static final String ARG_REGIONE = "ARG_REGIONE";
    public static final String ARG_PROVINCIA = "ARG_PROVINCIA";

    /**
     * Stored in the arguments by name and parsed back with valueOf, so renaming a constant breaks
     * arguments saved under the old name.
     */
    public enum BrowsingType { BrowsingCitta, BrowsingPostazione }

    /**
     * A BrowsingPostazione list shows stations only at BrowsingLocalita; at the other two levels,
     * loadItems reads Citta rows whatever the type.
     */
    public enum BrowsingLevel { BrowsingRegione, BrowsingProvincia, BrowsingLocalita }

    private BrowsingType type;
    private BrowsingLevel level;
    private String regione;
    private String provincia;

    private INavigator mNavigator;

    public static Bundle createArguments(BrowsingType type, BrowsingLevel level) {
        return createArguments(type, level, null, null);
    }

    /**
     * regione is needed from the province level on, provincia at the Citta localita level.
     */
    public static Bundle createArguments(BrowsingType type, BrowsingLevel level, String regione, String provincia) {
        Bundle args = new Bundle();
        // Enums are stored by name. The null regione and provincia of the short overload are
        // stored as null and read back as null.
        args.putString(ARG_TYPE, type.name());
        args.putString(ARG_LEVEL, level.name());
        args.putString(ARG_REGIONE, regione);
        args.putString(ARG_PROVINCIA, provincia);
        return args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails at attach time rather than at the first tap, with a message naming the
        // host activity.
        try {
            mNavigator = (INavigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement INavigator");
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that the detached fragment keeps no reference to the old activity.
        mNavigator = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws on a missing or unknown name, so every instance must be created with
        // arguments from createArguments.
        type = BrowsingType.valueOf(getArguments().getString(ARG_TYPE));
        level = BrowsingLevel.valueOf(getArguments().getString(ARG_LEVEL));
        regione = getArguments().getString(ARG_REGIONE);
        provincia = getArguments().getString(ARG_PROVINCIA);

        BrowsingAdapter adapter = new BrowsingAdapter();
        // Items are loaded only in onCreate, so a fragment kept on the stack is not queried again
        // when its view is recreated.
        adapter.setItems(loadItems());
        setListAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browsing, container, false);
    }

    /**
     * Regions and provinces come from the Citta rows, one item per distinct value.
     */
    private List<? extends BaseItem> loadItems() {
        if (level == BrowsingLevel.BrowsingRegione) {
            // distinct keeps one item per region; rows Lazio, Lazio, Umbria give two items.
            return distinct(new Select("regione").from(Citta.class).where().orderBy("regione").queryList(), false);
        } else if (level == BrowsingLevel.BrowsingProvincia) {
            // Ordered by the long province name but made distinct by the short code provincia, so
            // the first row with each code sets that code's place in the list.
            return distinct(new Select("provincia", "provincia_estesa").from(Citta.class)
                    .where(Condition.column("regione").is(regione)).orderBy("provincia_estesa").queryList(), true);
        } else if (type == BrowsingType.BrowsingCitta) {
            // This level filters on provincia alone; regione is carried in the arguments but not
            // used in this query.
            return new Select().from(Citta.class).where(Condition.column("provincia").is(provincia)).orderBy("nome").queryList();
        } else {
            // Stations are not filtered by regione or provincia.
            return new Select().from(Postazione.class).where().orderBy("nome").queryList();
        }
    }

    /**
     * Keeps the first item of each regione (or provincia), in the given order.
     */
    private static List<BaseItem> distinct(List<? extends BaseItem> items, boolean byProvincia) {
        List<BaseItem> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (BaseItem item : items) {
            // HashSet.add returns false for a value already seen, which drops later duplicates; a
            // null value is kept once, like any other value.
            if (seen.add(byProvincia ? item.provincia : item.regione)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The item is read from the adapter, so it is the object that this row displayed.
        BaseItem item = (BaseItem) l.getAdapter().getItem(position);

        // Each level pushes under a tag of its own, since push skips the tag already on top.
        if (level == BrowsingLevel.BrowsingRegione) {
            // The tag carries the region, for example "BrowsingFragment_C_Lazio", so each region
            // gets a different tag.
            mNavigator.push(BrowsingFragment.class, TAG + "_C_" + item.regione,
                    createArguments(BrowsingType.BrowsingCitta, BrowsingLevel.BrowsingProvincia, item.regione, null));
        } else if (level == BrowsingLevel.BrowsingProvincia) {
            // Passes this level's regione on together with the tapped provincia, so the next level
            // has both.
            mNavigator.push(BrowsingFragment.class, TAG + "_C_" + item.provincia,
                    createArguments(BrowsingType.BrowsingCitta, BrowsingLevel.BrowsingLocalita, regione, item.provincia));
        } else if (type == BrowsingType.BrowsingCitta) {
            // The forecast opens on day 0 and is tagged by the city id, so each city gets its own
            // tag.
            mNavigator.push(PrevisioneFragment.class, PrevisioneFragment.TAG + item.id, PrevisioneFragment.createArguments(item.id, 0));
        } else {
            // Stations open their observations, tagged by station id.
            mNavigator.push(SituazioneFragment.class, SituazioneFragment.TAG + item.id, SituazioneFragment.createArguments(item.id));
        }
    }
}
