/*
 * Empty final class; it declares no fields or methods.
 */
package app.reservations.list;

public final class Placeholder {
}
