/*
 * Single shared instance of the Outcome case Idle, carrying no data.
 */
package app.userdetails.ui;

public final class Idle extends Outcome {
    public static final Idle INSTANCE = new Idle();
}
