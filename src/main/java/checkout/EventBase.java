/*
 * Abstract class with no members; Coupon and QuantityChanged extend it.
 */
package checkout;

public abstract class EventBase {
}
