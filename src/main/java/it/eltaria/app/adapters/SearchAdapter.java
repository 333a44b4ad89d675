/*
 * Supplies autocomplete suggestions in three steps. The Filter queries Citta rows on a worker
 * thread, publishResults swaps the result list into mCitta on the UI thread, and getCount, getItem
 * and getView read that list to draw each name in a one-line dropdown row. The list is replaced
 * whole on each result rather than edited in place.
 */
package it.eltaria.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import it.eltaria.app.database.model.Citta;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for an AutoCompleteTextView: the cities whose name starts with the typed text,
 * ordered by name. Items are Citta; the text put in the field is the city's name.
 */
public class SearchAdapter extends BaseAdapter implements Filterable {

    /**
     * Starts empty, so getCount returns 0 before the first filter run.
     */
    List<Citta> mCitta = new ArrayList<>();

    private final Filter mFilter = new Filter() {
        /**
         * Runs on the filter's worker thread, with the typed text bound as a parameter.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Citta> found = new ArrayList<>();
            // Null or empty text skips the query and publishes an empty list; typed "Ro" becomes
            // the pattern "Ro%", matching names that start with Ro.
            if (constraint != null && constraint.length() > 0) {
                found = new Select().from(Citta.class).where(Condition.column("nome").like(constraint + "%")).orderBy("nome").queryList();
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A null result is replaced by an empty list, so getCount and getItem never meet null.
            mCitta = results != null && results.values != null ? (List<Citta>) results.values : new ArrayList<Citta>();
            // An empty result marks the data invalid rather than merely changed; otherwise the
            // dropdown redraws with the new rows.
            if (mCitta.isEmpty()) {
                notifyDataSetInvalidated();
            } else {
                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This is the text placed in the field when a suggestion is picked.
            return ((Citta) resultValue).nome;
        }
    };

    @Override
    public int getCount() {
        return mCitta.size();
    }

    @Override
    public Citta getItem(int position) {
        return mCitta.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id is only valid for the current result list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).nome);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }
}
