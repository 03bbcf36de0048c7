/*
 * Abstract class declaring no members; any state lives in subclasses.
 */
package app.agencies2;

public abstract class OperatorListState {

}
