/*
 * Lists the cities stored with preferito set, ordered by nome, each row with a delete control that
 * calls remove for its position. The list is loaded through a DBFlow transaction at construction
 * and again after each removal, so it stays empty until the first result arrives. Rows are
 * recycled through the holder kept in the view tag.
 */
package it.eltaria.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raizlabs.android.dbflow.runtime.transaction.ResultReceiver;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import it.eltaria.app.R;
import it.eltaria.app.database.model.Citta;
import it.eltaria.app.utils.PreferitiHelper;

import java.util.ArrayList;
import java.util.List;

public class PreferitiAdapter extends BaseAdapter {

    /**
     * Replaced as a whole each time a query result arrives. getCount and getItem read it directly.
     */
    List<Citta> mCitta = new ArrayList<>();

    public PreferitiAdapter() {
        refresh();
    }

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Citta citta = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_preferito_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            ButterKnife.inject(holder, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.preferitoNome.setText(citta.nome);

        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so a recycled row deletes the city it now shows.
        holder.preferitoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove(position);
            }
        });

        return convertView;
    }


    private void refresh() {
        Where<Citta> search = new Select()
                .from(Citta.class)
                .where(Condition.column("preferito").is(true))
                .orderBy("nome");
        // The list is filled only in this receiver, once the query result arrives.
        search.transactList(new ResultReceiver<List<Citta>>() {
            @Override
            public void onResultReceived(List<Citta> result) {
                // Clearing before adding keeps rows from doubling when refresh runs again after
                // remove.
                mCitta.clear();
                mCitta.addAll(result);
                notifyDataSetChanged();
            }

        });
    }

    /**
     * The city is dropped from memory, so the rows are bound again with their new positions, and
     * its preferito flag is cleared and saved. The updated favourites are then sent, and the list
     * is reloaded from the query. A position outside the list throws.
     */
    public void remove(int position) {
        Citta citta = mCitta.remove(position);
        notifyDataSetChanged();

        citta.preferito = false;
        citta.save(true);
        PreferitiHelper.SendPreferiti();
        refresh();
    }

    class ViewHolder {
        @InjectView(R.id.preferito_nome)
        TextView preferitoNome;
        @InjectView(R.id.preferito_delete)
        View preferitoDelete;
    }

}
