/*
 * Migration base whose pre- and post-migration hooks do nothing, leaving subclasses to implement
 * only migrate.
 */
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

public abstract class BaseMigration implements Migration {

    @Override
    public void onPreMigrate() {
    }

    @Override
    public abstract void migrate(SQLiteDatabase database);

    @Override
    public void onPostMigrate() {
    }
}
