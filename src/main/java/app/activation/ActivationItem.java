/*
 * Abstract item carrying a single int that the constructor sets once and that cannot change
 * afterwards.
 */
package app.activation;

public abstract class ActivationItem {
    public final int value;

    public ActivationItem(int value) {
        this.value = value;
    }
}
