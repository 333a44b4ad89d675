package it.eltaria.app.database.model;

/**
 * Column name constants; each must stay equal to the string used in Postazione$Adapter.
 */
public final class Postazione$Table {
  public static final String TABLE_NAME = "Postazione";

  public static final String ID = "id";

  public static final String NOME = "nome";

  public static final String REGIONE = "regione";

  public static final String PROVINCIA = "provincia";

  public static final String PROVINCIA_ESTESA = "provincia_estesa";
}
