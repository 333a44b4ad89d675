/*
 * Marker event without fields; its class alone is what subscribers match.
 */
package it.eltaria.app.events;

public class PushEnabled {
    public PushEnabled() {
    }
}
