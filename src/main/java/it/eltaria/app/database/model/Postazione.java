package it.eltaria.app.database.model;

/**
 * Weather station row; SituazioneFragment loads its observations by id.
 */
public class Postazione extends BaseItem {
}
