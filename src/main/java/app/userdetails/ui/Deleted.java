package app.userdetails.ui;

/**
 * Stateless singleton Outcome: the server deleted the account. Compare by identity and use
 * INSTANCE.
 */
public final class Deleted extends Outcome {
    public static final Deleted INSTANCE = new Deleted();
}
