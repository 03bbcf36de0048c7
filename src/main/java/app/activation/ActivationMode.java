/*
 * Three fixed ActivationMode instances, standard, alternate and fallback; the class has no fields,
 * so they differ only by reference.
 */
package app.activation;

public final class ActivationMode extends ActivationBase {
    public static final ActivationMode standard = new ActivationMode();
    public static final ActivationMode alternate = new ActivationMode();
    public static final ActivationMode fallback = new ActivationMode();
}
