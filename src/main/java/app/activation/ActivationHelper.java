/*
 * Final class with no fields or methods of its own.
 */
package app.activation;

public final class ActivationHelper {
}
