/*
 * Single shared instance of the Outcome case Completed, carrying no data.
 */
package app.userdetails.ui;

public final class Completed extends Outcome {
    public static final Completed INSTANCE = new Completed();
}
