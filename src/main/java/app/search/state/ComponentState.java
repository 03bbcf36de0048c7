/*
 * Abstract class with no members.
 */
package app.search.state;

public abstract class ComponentState {
}
