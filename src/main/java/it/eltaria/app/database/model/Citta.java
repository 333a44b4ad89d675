/*
 * A Citta row adds lat, lon, area, preferito and id_regione to BaseItem.
 */
package it.eltaria.app.database.model;

public class Citta extends BaseItem {
    public float lat;

    public float lon;

    public String area;

    public boolean preferito;

    public String id_regione;
}
