/*
 * Holds the id, nome, regione, provincia and provincia_estesa strings that Citta inherits and
 * Citta$Adapter stores as columns.
 */
package it.eltaria.app.database.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BaseItem extends BaseModel {

    public String id;

    public String nome;

    public String regione;

    public String provincia;

    public String provincia_estesa;
}
