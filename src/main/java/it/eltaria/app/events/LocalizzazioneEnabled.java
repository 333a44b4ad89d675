/*
 * Marker event without fields, recognised by subscribers only through its type.
 */
package it.eltaria.app.events;

public class LocalizzazioneEnabled {
    public LocalizzazioneEnabled() {
    }
}
