/*
 * Defines the database name and integer version as shared constants.
 */
package it.eltaria.app.database;

public class MAMDatabase {
    public static final String NAME = "countries";
    public static final int VERSION = 1;
}
