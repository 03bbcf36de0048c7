/*
 * Final class that declares no fields, constructors or methods.
 */
package app.product.navigation;

public final class Unit {
}
