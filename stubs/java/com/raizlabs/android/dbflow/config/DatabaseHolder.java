// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * What the app's generated GeneratedDatabaseHolder fills in: its tables' adapters and its
 * migrations by database version.
 */
public abstract class DatabaseHolder {

    final List<ModelAdapter<?>> modelAdapters = new ArrayList<ModelAdapter<?>>();

    final TreeMap<Integer, Migration> migrations = new TreeMap<Integer, Migration>();

    protected void putModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.add(adapter);
    }

    protected void putMigration(int version, Migration migration) {
        migrations.put(version, migration);
    }
}
