/*
 * Final class with no fields or methods of its own.
 */
package app.product;

public final class ProductStateHolder {
}
