package app.callbacks;

/**
 * Holds a listener until it is cleared; DispatchTask kind 1 notifies the listener it holds, if any.
 */
public final class ListenerHolder {
    public volatile Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
