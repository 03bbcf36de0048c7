/*
 * Empty final type with no state; JourneyConstants keeps one shared instance of it.
 */
package app.journey.results;

public final class JourneyCompanion {
}
