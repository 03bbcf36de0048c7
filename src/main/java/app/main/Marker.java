/*
 * Declares an empty interface with no methods.
 */
package app.main;

public interface Marker {
}
