// Stand-in for the DBFlow ORM (no registry serves it): a small working ORM on android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import it.eltaria.app.database.MAMDatabase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens the app's database and hands out its connection, model adapters and type converters.
 */
public class FlowManager {

    /** The app's generated database holder, looked up by its name. */
    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    /** Stores Boolean as Integer 1/0. */
    private static final TypeConverter BOOLEAN_CONVERTER = new TypeConverter() {
        @Override
        public Object getDBValue(Object model) {
            return model == null ? null : (((Boolean) model) ? 1 : 0);
        }

        @Override
        public Object getModelValue(Object data) {
            return data == null ? null : ((Integer) data) != 0;
        }
    };

    private static final Map<Class<?>, ModelAdapter<?>> sAdapters = new ConcurrentHashMap<Class<?>, ModelAdapter<?>>();

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private FlowManager() {
    }

    /**
     * Opens MAMDatabase for this context, creating and migrating it as needed; a previous
     * database opened by an earlier call is closed first.
     */
    public static synchronized void init(Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        sContext = context;
        sHelper = new Helper(context, loadHolder());
        sHelper.getWritableDatabase();
    }

    /** The context given to init; migrations read their assets through it. */
    public static Context getContext() {
        return sContext;
    }

    /** The open database, for writes and queries. */
    public static synchronized SQLiteDatabase getDatabase() {
        return sHelper.getWritableDatabase();
    }

    /** The adapter of a model class, by the generated naming (Citta -> Citta$Adapter). */
    @SuppressWarnings("unchecked")
    public static <ModelClass> ModelAdapter<ModelClass> getModelAdapter(Class<ModelClass> modelClass) {
        ModelAdapter<?> adapter = sAdapters.get(modelClass);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<?>) Class.forName(modelClass.getName() + "$Adapter", true,
                        modelClass.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("No adapter for " + modelClass.getName(), e);
            }
            sAdapters.put(modelClass, adapter);
        }
        return (ModelAdapter<ModelClass>) adapter;
    }

    /** Only Boolean has a converter; null for any other class. */
    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        if (clazz == Boolean.class || clazz == boolean.class) {
            return BOOLEAN_CONVERTER;
        }
        return null;
    }

    private static DatabaseHolder loadHolder() {
        try {
            return (DatabaseHolder) Class.forName(HOLDER_CLASS).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
        }
    }

    private static class Helper extends SQLiteOpenHelper {

        private final DatabaseHolder holder;

        Helper(Context context, DatabaseHolder holder) {
            super(context, MAMDatabase.NAME, null, MAMDatabase.VERSION);
            this.holder = holder;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (ModelAdapter<?> adapter : holder.modelAdapters) {
                db.execSQL(adapter.getCreationQuery());
            }
            migrate(db, 0, MAMDatabase.VERSION);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            migrate(db, oldVersion, newVersion);
        }

        /** Runs the migrations of the versions in (oldVersion, newVersion], lowest first. */
        private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (Migration migration : holder.migrations.subMap(oldVersion, false, newVersion, true).values()) {
                migration.onPreMigrate();
                migration.migrate(db);
                migration.onPostMigrate();
            }
        }
    }
}
