/*
 * Shows the entries of an AvvisiBurrasca, one row per Avviso with its tit and desc texts. The data
 * is fixed when the adapter is constructed. getView goes through ViewHolder.createAndBindView,
 * which reuses the holder stored in a recycled row's tag.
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
import it.eltaria.app.network.model.AvvisiBurrasca;

public class BurrascaAdapter extends BaseAdapter {

    AvvisiBurrasca avvisi;

    public BurrascaAdapter(AvvisiBurrasca avvisi) {
        this.avvisi = avvisi;
    }

    @Override
    public int getCount() {
        // A null AvvisiBurrasca or a null inner list both count as zero rows, so the list shows
        // empty. getItem has no such guard and relies on being called only for positions below
        // this count.
        return avvisi != null && avvisi.avvisi != null ? avvisi.avvisi.size() : 0;
    }

    @Override
    public AvvisiBurrasca.Avviso getItem(int position) {
        return avvisi.avvisi.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return ViewHolder.createAndBindView(position, convertView, parent, getItem(position));
    }

    static class ViewHolder {

        @InjectView(R.id.avviso_tit)
        public TextView titTextView;
        @InjectView(R.id.avviso_desc)
        public TextView descTextView;

        public static View createAndBindView(int position, View convertView, ViewGroup parent, AvvisiBurrasca.Avviso avviso) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_avviso_burrasca_item, parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
                ButterKnife.inject(holder, convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both texts are set on every bind, so a recycled row never keeps the previous
            // avviso's title or description.
            holder.titTextView.setText(avviso.tit);
            holder.descTextView.setText(avviso.desc);

            return convertView;
        }
    }

}
