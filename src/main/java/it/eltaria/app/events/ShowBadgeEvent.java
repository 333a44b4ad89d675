/*
 * Tells AvvisiListFragment whether its adapter should show the badge.
 */
package it.eltaria.app.events;

public class ShowBadgeEvent {
    public boolean show;
    public ShowBadgeEvent(boolean show) {
        this.show=show;
    }
}
