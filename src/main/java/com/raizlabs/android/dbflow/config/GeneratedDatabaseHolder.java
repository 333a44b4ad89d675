package com.raizlabs.android.dbflow.config;

import it.eltaria.app.database.migration.InitialDataMigration;
import it.eltaria.app.database.model.Citta$Adapter;
import it.eltaria.app.database.model.Postazione$Adapter;

/**
 * Lists the app's tables and migrations; FlowManager.init loads this class by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    putModelAdapter(new Citta$Adapter());
    putModelAdapter(new Postazione$Adapter());
    putMigration(1, new InitialDataMigration());
  }
}
