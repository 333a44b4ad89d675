package it.eltaria.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import it.eltaria.app.R;
import it.eltaria.app.network.model.AvvisoGenerale;

/**
 * Shows one AvvisoGenerale (national or avalanche alert) as a single row with its description; a
 * null object or a null avviso shows as an empty list.
 */
public class AvvisoAdapter extends BaseAdapter {

    AvvisoGenerale avviso;

    public AvvisoAdapter(AvvisoGenerale avviso) {
        this.avviso = avviso;
    }

    @Override
    public int getCount() {
        return avviso != null && avviso.avviso != null ? 1 : 0;
    }

    @Override
    public AvvisoGenerale.Avviso getItem(int position) {
        return avviso.avviso;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_avviso_item, parent, false);
        }

        TextView desc = ButterKnife.findById(convertView, R.id.avviso_desc);
        desc.setText(getItem(position).desc);

        return convertView;
    }

}
