package app.activation;

/**
 * Declares no methods.
 */
public interface ActivationListener {
}
