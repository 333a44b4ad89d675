// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

/**
 * The selected columns and table of a query, waiting for its where clause.
 */
public class From<ModelClass> {

    final String[] columns;
    final Class<ModelClass> table;

    From(String[] columns, Class<ModelClass> table) {
        this.columns = columns;
        this.table = table;
    }

    /** All rows. */
    public Where<ModelClass> where() {
        return where(new ConditionQueryBuilder<ModelClass>(table));
    }

    public Where<ModelClass> where(Condition... conditions) {
        return where(new ConditionQueryBuilder<ModelClass>(table, conditions));
    }

    public Where<ModelClass> where(ConditionQueryBuilder<ModelClass> conditions) {
        return new Where<ModelClass>(this, conditions);
    }
}
