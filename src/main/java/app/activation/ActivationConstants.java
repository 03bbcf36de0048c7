/*
 * Holds one shared ActivationDefaults instance in the static final field Companion, created when
 * this class is initialized.
 */
package app.activation;

public abstract class ActivationConstants {
    public static final ActivationDefaults Companion = new ActivationDefaults();
}
