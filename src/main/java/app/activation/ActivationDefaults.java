/*
 * Final class with no members; ActivationConstants keeps one instance of it as Companion.
 */
package app.activation;

public final class ActivationDefaults {
}
