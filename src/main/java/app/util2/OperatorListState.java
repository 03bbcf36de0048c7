package app.util2;

/**
 * The marker that {@link Component} narrows; it declares no members.
 */
public interface OperatorListState {
}
