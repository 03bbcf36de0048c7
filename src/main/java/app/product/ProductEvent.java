/*
 * Abstract base for product events such as BuyProductEvent; it declares nothing.
 */
package app.product;

public abstract class ProductEvent {

}
