/*
 * Single shared instance of the Outcome case Loading, carrying no data.
 */
package app.userdetails.ui;

public final class Loading extends Outcome {
    public static final Loading INSTANCE = new Loading();
}
