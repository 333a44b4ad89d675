/*
 * Shows one row per ALERT_TYPE constant, in the enum's declaration order, so the row count always
 * equals the number of constants. Each row's text resource is chosen from its constant. Only the
 * ALERT_TYPE_NAZIONALE row can show the count view, and setShowBadge switches it on or off and
 * redraws the list.
 */
package it.eltaria.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;
import it.eltaria.app.enums.ALERT_TYPE;

public class AvvisiAdapter extends BaseAdapter {

    /**
     * Read in getView for the nazionale row only. It is false by default, so the badge stays
     * hidden until setShowBadge(true) is called.
     */
    boolean showBadge;

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        // Without this, rows already on screen keep their old badge state until they are bound
        // again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ALERT_TYPE.values().length;
    }

    @Override
    public ALERT_TYPE getItem(int position) {
        return ALERT_TYPE.values()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //inflate layout
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_alert_item, parent, false);
        }

        TextView text = ButterKnife.findById(convertView, R.id.alert_item_text);
        View count = ButterKnife.findById(convertView, R.id.alert_item_count);
        // Hidden first because a recycled row may still show the badge it had while it was the
        // nazionale row.
        count.setVisibility(View.GONE);

        ALERT_TYPE item = getItem(position);

        if (item.equals(ALERT_TYPE.ALERT_TYPE_NAZIONALE)) {
            text.setText(R.string.avvisi_nazionali);
            count.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        } else if (item.equals(ALERT_TYPE.ALERT_TYPE_ELTARIA)) {
            text.setText(R.string.avvisi_eltaria);
        } else if (item.equals(ALERT_TYPE.ALERT_TYPE_VALANGHE)) {
            text.setText(R.string.avvisi_valanghe);
        } else if (item.equals(ALERT_TYPE.ALERT_TYPE_BURRASCA)) {
            text.setText(R.string.avvisi_burrasca);
        }

        return convertView;
    }

}
