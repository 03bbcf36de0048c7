/*
 * Holds one shared TravelTokenCompanion instance, created when the class loads.
 */
package app.ticketing.state;

public abstract class TravelTokenCompanionHolder {
    public static final TravelTokenCompanion Companion = new TravelTokenCompanion();
}
