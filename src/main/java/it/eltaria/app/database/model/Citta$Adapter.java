/*
 * Maps Citta objects to and from the Citta table for DBFlow. save copies every field into
 * ContentValues keyed by column name and passes them to SqlUtils.sync, and loadFromCursor rebuilds
 * a Citta from a query row. The id column alone is the primary key used by exists and the where
 * builders. The boolean preferito is stored as an INTEGER through the Boolean type converter in
 * both directions, so save and load must use the same converter.
 */
package it.eltaria.app.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class Citta$Adapter extends ModelAdapter<Citta> {
  public Class<Citta> getModelClass() {
    return Citta.class;
  }

  public String getTableName() {
    return "Citta";
  }

  @Override
  public void save(boolean async, Citta model, int saveMode) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("id", model.id);
    contentValues.put("nome", model.nome);
    contentValues.put("regione", model.regione);
    contentValues.put("provincia", model.provincia);
    contentValues.put("provincia_estesa", model.provincia_estesa);
    contentValues.put("lat", model.lat);
    contentValues.put("lon", model.lon);
    contentValues.put("area", model.area);
    // preferito is autoboxed and run through the Boolean converter, and the result is cast to
    // Integer to fit the INTEGER column.
    contentValues.put("preferito", (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.preferito));
    contentValues.put("id_regione", model.id_regione);
    // The model, values and saveMode go to SqlUtils.sync, which does the actual write; the async
    // flag decides whether it runs asynchronously.
    SqlUtils.sync(async, model, contentValues, saveMode);
  }

  @Override
  public boolean exists(Citta model) {
    // A row exists when a select filtered by the model's id returns any data.
    return new Select().from(Citta.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public Citta loadFromCursor(Cursor cursor) {
    Citta model = new Citta();
    // Each column is looked up by name, and getColumnIndex returns -1 when the cursor lacks it.
    // The field then keeps its Citta default of null, 0f or false, so rows from partial
    // projections still load.
    int indexid = cursor.getColumnIndex("id");
    if(indexid != -1) {
      model.id = cursor.getString(indexid);
    }
    int indexnome = cursor.getColumnIndex("nome");
    if(indexnome != -1) {
      model.nome = cursor.getString(indexnome);
    }
    int indexregione = cursor.getColumnIndex("regione");
    if(indexregione != -1) {
      model.regione = cursor.getString(indexregione);
    }
    int indexprovincia = cursor.getColumnIndex("provincia");
    if(indexprovincia != -1) {
      model.provincia = cursor.getString(indexprovincia);
    }
    int indexprovincia_estesa = cursor.getColumnIndex("provincia_estesa");
    if(indexprovincia_estesa != -1) {
      model.provincia_estesa = cursor.getString(indexprovincia_estesa);
    }
    int indexlat = cursor.getColumnIndex("lat");
    if(indexlat != -1) {
      model.lat = cursor.getFloat(indexlat);
    }
    int indexlon = cursor.getColumnIndex("lon");
    if(indexlon != -1) {
      model.lon = cursor.getFloat(indexlon);
    }
    int indexarea = cursor.getColumnIndex("area");
    if(indexarea != -1) {
      model.area = cursor.getString(indexarea);
    }
    int indexpreferito = cursor.getColumnIndex("preferito");
    if(indexpreferito != -1) {
    // The stored integer goes back through the same Boolean converter, reversing the conversion in
    // save.
    model.preferito = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexpreferito));
    }
    int indexid_regione = cursor.getColumnIndex("id_regione");
    if(indexid_regione != -1) {
      model.id_regione = cursor.getString(indexid_regione);
    }
    return model;
  }

  @Override
  public ConditionQueryBuilder<Citta> getPrimaryModelWhere(Citta model) {
    // Only id identifies a row, matching PRIMARY KEY(id) in the creation query.
    return new ConditionQueryBuilder<Citta>(Citta.class,
    Condition.column("id").is(model.id));
  }

  @Override
  public ConditionQueryBuilder<Citta> createPrimaryModelWhere() {
    // Builds the same id condition with a literal "?" in place of a model value, so the id can be
    // bound later.
    return new ConditionQueryBuilder<Citta>(Citta.class,
    Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // Column names and SQL types mirror the fields written in save: REAL holds the float lat and
    // lon, and INTEGER holds the converted preferito.
    return "CREATE TABLE IF NOT EXISTS Citta(id TEXT, nome TEXT, regione TEXT, provincia TEXT, provincia_estesa TEXT, lat REAL, lon REAL, area TEXT, preferito INTEGER, id_regione TEXT, PRIMARY KEY(id)););";
  }

  @Override
  public void delete(boolean async, Citta model) {
    SqlUtils.delete(model, this, async);
  }

  @Override
  public final Citta newInstance() {
    return new Citta();
  }
}
