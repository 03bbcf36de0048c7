/*
 * Abstract base type with no members, extended by SharedInstance.
 */
package app.product.navigation;

public abstract class Base {
}
