package app.account2;

/**
 * State of the account screen load: ErrorState and the AbstractDialogHost states.
 */
public abstract class LoadState {
}
