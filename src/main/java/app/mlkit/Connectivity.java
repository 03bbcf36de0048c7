package app.mlkit;

/**
 * The internet-connectivity strategy a socket check is made for (ReactiveNetwork's socket
 * strategy); the check needs it present but asks nothing of it.
 */
public interface Connectivity {
}
