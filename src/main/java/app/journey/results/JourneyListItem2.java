/*
 * Empty abstract base type that declares no members for subclasses to implement.
 */
package app.journey.results;

public abstract class JourneyListItem2 {
}
