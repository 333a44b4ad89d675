// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.sql.builder;

/**
 * Joins conditions with AND into a where clause ("a = ? AND b = ?") and its bind args.
 */
public class ConditionQueryBuilder<ModelClass> {

    private final Class<ModelClass> table;
    private final Condition[] conditions;

    public ConditionQueryBuilder(Class<ModelClass> table, Condition... conditions) {
        this.table = table;
        this.conditions = conditions;
    }

    /** The where clause without "WHERE"; empty when there are no conditions. */
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < conditions.length; i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            query.append(conditions[i].getQuery());
        }
        return query.toString();
    }

    public String[] getArgs() {
        String[] args = new String[conditions.length];
        for (int i = 0; i < conditions.length; i++) {
            args[i] = conditions[i].getArg();
        }
        return args;
    }
}
