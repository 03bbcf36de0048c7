/*
 * Abstract class with no members, serving only as a base type.
 */
package checkout;

public abstract class ViewStateBase {
}
