// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Start of a query: new Select(columns...).from(Model.class).where(...); no columns means all.
 */
public class Select {

    private final String[] columns;

    public Select(String... columns) {
        this.columns = columns;
    }

    public <ModelClass> From<ModelClass> from(Class<ModelClass> table) {
        return new From<ModelClass>(columns, table);
    }
}
