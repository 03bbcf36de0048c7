/*
 * Abstract base for list rows with no members, extended by Item.
 */
package app.reservations.list;

public abstract class Row {
}
