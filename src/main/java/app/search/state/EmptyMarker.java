/*
 * Final class with no members.
 */
package app.search.state;

public final class EmptyMarker {
}
