// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

/**
 * Maps one model class to its table; the app's generated X$Adapter classes implement it.
 */
public abstract class ModelAdapter<ModelClass> {

    public abstract Class<ModelClass> getModelClass();

    public abstract String getTableName();

    public abstract void save(boolean async, ModelClass model, int saveMode);

    public abstract boolean exists(ModelClass model);

    public abstract ModelClass loadFromCursor(Cursor cursor);

    /** Matches the model's row by its key column values. */
    public abstract ConditionQueryBuilder<ModelClass> getPrimaryModelWhere(ModelClass model);

    public abstract ConditionQueryBuilder<ModelClass> createPrimaryModelWhere();

    public abstract String getCreationQuery();

    public abstract void delete(boolean async, ModelClass model);

    public abstract ModelClass newInstance();
}
