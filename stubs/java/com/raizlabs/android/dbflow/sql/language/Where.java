// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.transaction.ResultReceiver;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A complete query; runs it and turns the rows into models with the table's adapter.
 */
public class Where<ModelClass> {

    private final From<ModelClass> from;
    private final ConditionQueryBuilder<ModelClass> conditions;
    private String orderBy;

    Where(From<ModelClass> from, ConditionQueryBuilder<ModelClass> conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public Where<ModelClass> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** The first matching row, or null. */
    public ModelClass querySingle() {
        List<ModelClass> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<ModelClass> queryList() {
        return query("");
    }

    public boolean hasData() {
        return !query(" LIMIT 1").isEmpty();
    }

    /** Runs queryList off the main thread and hands the list to receiver on the main thread. */
    public void transactList(final ResultReceiver<List<ModelClass>> receiver) {
        // Each call here starts its own thread, so the lists from several calls can reach their
        // receivers in any order; DBFlow instead queues such transactions on its single
        // transaction thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ModelClass> result = queryList();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.onResultReceived(result);
                    }
                });
            }
        }).start();
    }

    private List<ModelClass> query(String limit) {
        ModelAdapter<ModelClass> adapter = FlowManager.getModelAdapter(from.table);
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(from.columns.length == 0 ? "*" : TextUtils.join(", ", from.columns));
        sql.append(" FROM ").append(adapter.getTableName());
        String where = conditions.getQuery();
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        sql.append(limit);

        List<ModelClass> list = new ArrayList<ModelClass>();
        Cursor cursor = FlowManager.getDatabase().rawQuery(sql.toString(), conditions.getArgs());
        try {
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
