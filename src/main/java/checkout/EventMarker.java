/*
 * Interface with no methods, serving only as a type.
 */
package checkout;

public interface EventMarker {
}
