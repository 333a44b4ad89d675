/*
 * Converts between Postazione objects and rows of the Postazione table, keyed by id. save copies
 * the five fields into ContentValues for SqlUtils.sync, and loadFromCursor copies them back.
 * exists and delete find the row through the id condition that getPrimaryModelWhere builds.
 */
package it.eltaria.app.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Maps Postazione to the Postazione table; column names here must match Postazione$Table and the creation query.
 */
public final class Postazione$Adapter extends ModelAdapter<Postazione> {
  public Class<Postazione> getModelClass() {
    return Postazione.class;
  }

  public String getTableName() {
    return "Postazione";
  }

  @Override
  public void save(boolean async, Postazione model, int saveMode) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("id", model.id);
    contentValues.put("nome", model.nome);
    contentValues.put("regione", model.regione);
    contentValues.put("provincia", model.provincia);
    contentValues.put("provincia_estesa", model.provincia_estesa);
    // async and saveMode are passed unchanged to SqlUtils.sync, which does the write. This method
    // only gathers the column values.
    SqlUtils.sync(async, model, contentValues, saveMode);
  }

  @Override
  public boolean exists(Postazione model) {
    // Runs a select limited by the id condition, and is true when at least one row matches.
    return new Select().from(Postazione.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public Postazione loadFromCursor(Cursor cursor) {
    Postazione model = new Postazione();
    // getColumnIndex gives -1 when the cursor lacks the column. A query that reads only some
    // columns then leaves the other fields as a new Postazione has them, instead of failing.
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
    return model;
  }

  @Override
  public ConditionQueryBuilder<Postazione> getPrimaryModelWhere(Postazione model) {
    // Matches on id alone, the only primary-key column in the creation query.
    return new ConditionQueryBuilder<Postazione>(Postazione.class,
    Condition.column("id").is(model.id));
  }

  @Override
  public ConditionQueryBuilder<Postazione> createPrimaryModelWhere() {
    // Same condition as getPrimaryModelWhere, but with the value "?" in place of a model's id.
    return new ConditionQueryBuilder<Postazione>(Postazione.class,
    Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // id is the primary key, so no two stations can share an id.
    return "CREATE TABLE IF NOT EXISTS Postazione(id TEXT, nome TEXT, regione TEXT, provincia TEXT, provincia_estesa TEXT, PRIMARY KEY(id));";
  }

  @Override
  public void delete(boolean async, Postazione model) {
    SqlUtils.delete(model, this, async);
  }

  @Override
  public final Postazione newInstance() {
    return new Postazione();
  }
}
