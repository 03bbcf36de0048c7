/*
 * Holds one shared JourneyCompanion, created when this class is first initialized.
 */
package app.journey.results;

public abstract class JourneyConstants {
    public static final JourneyCompanion
    Companion = new JourneyCompanion();
}
