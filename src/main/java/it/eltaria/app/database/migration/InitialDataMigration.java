/*
 * Reads the whole asset into one UTF-8 string, splits it into statements and runs each one, in
 * file order, on the database passed to migrate. A read failure becomes an IllegalStateException
 * before any statement runs.
 */
package it.eltaria.app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Version 1: fills the Citta and Postazione tables from the asset countries.sql, whose
 * statements each end with ';' at the end of a line.
 */
public class InitialDataMigration extends BaseMigration {

    private static final String DATA_FILE = "countries.sql";

    @Override
    public void migrate(SQLiteDatabase database) {
        // Splits at a ';' followed by optional whitespace and then a newline or the end of text,
        // so a ';' inside a line stays in its statement; "A;\nB;" gives "A" and "B".
        for (String statement : readData().split(";\\s*(\\n|$)")) {
            // Skips the blank pieces left by empty lines or trailing whitespace.
            if (statement.trim().length() > 0) {
                database.execSQL(statement);
            }
        }
    }

    private String readData() {
        try {
            InputStream in = FlowManager.getContext().getAssets().open(DATA_FILE);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }
}
