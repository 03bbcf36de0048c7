/*
 * Single shared instance of the Outcome case Failure, carrying no data.
 */
package app.userdetails.ui;

public final class Failure extends Outcome {
    public static final Failure INSTANCE = new Failure();
}
