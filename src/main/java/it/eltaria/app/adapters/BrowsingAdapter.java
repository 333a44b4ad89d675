/*
 * Shows a list of BaseItem rows, each labelled with one of its name fields. setItems replaces the
 * whole list and redraws it. getView hands each row to ViewHolder.createAndBindView, which
 * inflates a layout only when no recycled view is given. The holder is kept in the view tag, so
 * later binds skip the view lookup.
 */
package it.eltaria.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import it.eltaria.app.R;
import it.eltaria.app.database.model.BaseItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BrowsingAdapter extends BaseAdapter {

    /**
     * Owned by the adapter. setItems copies the given elements in, so later changes to the
     * caller's collection do not show until setItems runs again.
     */
    List<BaseItem> mItems = new ArrayList<>();

    public void setItems(Collection<? extends BaseItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public BaseItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item can get a different id after setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return ViewHolder.createAndBindView(position, convertView, parent, getItem(position));
    }

    static class ViewHolder {

        @InjectView(R.id.browsing_name)
        public TextView nameTextView;

        public static View createAndBindView(int position, View convertView, ViewGroup parent, BaseItem item) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_browsing_item, parent, false);
                holder = new ViewHolder();
                // The tag is the only link between a recycled row and its holder, and the else
                // branch casts it back.
                convertView.setTag(holder);
                ButterKnife.inject(holder, convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The label is the first non-null of nome, provincia_estesa and regione, in that
            // order; with none of them the row is cleared.
            if (item.nome != null) {
                holder.nameTextView.setText(item.nome);
            } else if (item.provincia_estesa != null) {
                holder.nameTextView.setText(item.provincia_estesa);
            } else if (item.regione != null) {
                holder.nameTextView.setText(item.regione);
            } else {
                holder.nameTextView.setText(null);
            }

            return convertView;
        }
    }

}
