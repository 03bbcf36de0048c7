package app.userdetails.ui;

/**
 * Stateless singleton Outcome: the account deletion has been sent and its answer is awaited. Compare
 * by identity and use INSTANCE.
 */
public final class Deleting extends Outcome {
    public static final Deleting INSTANCE = new Deleting();
}
