package app.consumers;

/**
 * Takes one value (DispatchTask kind 11 hands it its primary).
 */
public interface Acceptor {
    void accept(Object value);
}
