/*
 * Gives the Citta table name and its column names as constants, with the same strings
 * Citta$Adapter uses, so queries need not repeat literal column names.
 */
package it.eltaria.app.database.model;

public final class Citta$Table {
  public static final String TABLE_NAME = "Citta";

  public static final String ID = "id";

  public static final String NOME = "nome";

  public static final String REGIONE = "regione";

  public static final String PROVINCIA = "provincia";

  public static final String PROVINCIA_ESTESA = "provincia_estesa";

  public static final String LAT = "lat";

  public static final String LON = "lon";

  public static final String AREA = "area";

  public static final String PREFERITO = "preferito";

  public static final String ID_REGIONE = "id_regione";
}
