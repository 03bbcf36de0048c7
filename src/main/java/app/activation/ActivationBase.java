/*
 * Empty abstract base with no members; ActivationMode is the subclass shown here.
 */
package app.activation;

public abstract class ActivationBase {
}
