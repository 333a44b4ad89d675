/*
 * Shows AvvisiMeteoAlarm entries, one row per Avviso, each with an icon, a title, a description
 * and start and end times. The icon drawable is looked up by a name built from the avviso's level
 * and type. The two times are formatted with patterns read from string resources. Rows are
 * recycled through the holder kept in the view tag.
 */
package it.eltaria.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import it.eltaria.app.R;
import it.eltaria.app.network.model.AvvisiMeteoAlarm;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MeteoAdapter extends BaseAdapter {

    AvvisiMeteoAlarm avvisi;

    public MeteoAdapter(AvvisiMeteoAlarm avvisi) {
        this.avvisi = avvisi;
    }

    @Override
    public int getCount() {
        // Zero rows when either the container or its list is null.
        return avvisi != null && avvisi.avvisi != null ? avvisi.avvisi.size() : 0;
    }

    @Override
    public AvvisiMeteoAlarm.Avviso getItem(int position) {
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

        @InjectView(R.id.avviso_icon)
        public ImageView iconImageView;
        @InjectView(R.id.avviso_tit)
        public TextView titTextView;
        @InjectView(R.id.avviso_desc)
        public TextView descTextView;
        @InjectView(R.id.avviso_start)
        public TextView startTextView;
        @InjectView(R.id.avviso_end)
        public TextView endTextView;

        public static View createAndBindView(int position, View convertView, ViewGroup parent, AvvisiMeteoAlarm.Avviso avviso) {
            Context context = parent.getContext();

            ViewHolder holder;


            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_avviso_meteo_item, parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
                ButterKnife.inject(holder, convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Hyphens in type become underscores and both parts are lowercased. For example, level
            // "Red" and type "heavy-rain" give ic_red_heavy_rain. A null level or type throws
            // here.
            String icon_name = "ic_" + avviso.level.toLowerCase() + "_" + avviso.type.replace("-", "_").toLowerCase();

            // getIdentifier returns 0 when no drawable with that name exists in the it.eltaria.app
            // package.
            int resId = context.getResources().getIdentifier(icon_name, "drawable", "it.eltaria.app");
            holder.iconImageView.setImageResource(resId);

            holder.titTextView.setText(avviso.tit);
            holder.descTextView.setText(avviso.desc);

            // A new formatter is made on each bind. Its pattern comes from avviso_start_format,
            // and the default locale sets month and day names.
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.avviso_start_format), Locale.getDefault());
            holder.startTextView.setText(format.format(avviso.start));

            // This switches the same formatter to the end pattern, so start must be formatted
            // before this line.
            format.applyPattern(context.getString(R.string.avviso_end_format));
            holder.endTextView.setText(format.format(avviso.end));

            return convertView;
        }
    }

}
