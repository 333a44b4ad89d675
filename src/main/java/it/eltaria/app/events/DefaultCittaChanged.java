/*
 * Marker event without fields; subscribers match on its type alone.
 */
package it.eltaria.app.events;

public class DefaultCittaChanged {
    public DefaultCittaChanged() {
    }
}
