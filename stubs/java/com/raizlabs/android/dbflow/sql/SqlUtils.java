// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.sql;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Writes models through their adapters. Writes run on the calling thread, whatever async says.
 */
public class SqlUtils {

    /** Insert when the row is new, else update it. */
    public static final int SAVE_MODE_DEFAULT = 0;

    private SqlUtils() {
    }

    /** Updates the model's row (by the adapter's primary where) if it exists, else inserts it. */
    @SuppressWarnings("unchecked")
    public static <ModelClass> void sync(boolean async, ModelClass model, ContentValues contentValues, int saveMode) {
        ModelAdapter<ModelClass> adapter = (ModelAdapter<ModelClass>) FlowManager.getModelAdapter(model.getClass());
        if (adapter.exists(model)) {
            ConditionQueryBuilder<ModelClass> where = adapter.getPrimaryModelWhere(model);
            FlowManager.getDatabase().update(adapter.getTableName(), contentValues, where.getQuery(), where.getArgs());
        } else {
            FlowManager.getDatabase().insert(adapter.getTableName(), null, contentValues);
        }
    }

    public static <ModelClass> void delete(ModelClass model, ModelAdapter<ModelClass> adapter, boolean async) {
        ConditionQueryBuilder<ModelClass> where = adapter.getPrimaryModelWhere(model);
        FlowManager.getDatabase().delete(adapter.getTableName(), where.getQuery(), where.getArgs());
    }
}
