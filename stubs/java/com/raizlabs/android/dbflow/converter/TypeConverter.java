// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.converter;

/**
 * Converts a model field to the value stored in its column and back.
 */
public abstract class TypeConverter {

    public abstract Object getDBValue(Object model);

    public abstract Object getModelValue(Object data);
}
