/*
 * Adds no members of its own; it only extends OperatorListState.
 */
package app.util2;

public interface Component extends OperatorListState {
}
