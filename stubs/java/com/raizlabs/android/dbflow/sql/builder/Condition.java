// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.sql.builder;

/**
 * One "column = ?" (or "column LIKE ?") test; the value is always bound, never written into the SQL.
 */
public class Condition {

    private final String columnName;
    private Object value;
    private String operation = " = ?";

    private Condition(String columnName) {
        this.columnName = columnName;
    }

    public static Condition column(String columnName) {
        return new Condition(columnName);
    }

    public Condition is(Object value) {
        this.value = value;
        return this;
    }

    /** A LIKE pattern, such as "Ro%". */
    public Condition like(String pattern) {
        this.value = pattern;
        this.operation = " LIKE ?";
        return this;
    }

    /** The test as SQL, with its value as a parameter. */
    String getQuery() {
        return columnName + operation;
    }

    /** The bind value: a Boolean binds as 1/0. */
    String getArg() {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return String.valueOf(value);
    }
}
