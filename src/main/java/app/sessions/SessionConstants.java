/*
 * Exposes the shared SessionDefaults instance as the interface constant Companion.
 */
package app.sessions;

public interface SessionConstants {
    SessionDefaults Companion = SessionDefaults.INSTANCE;
}
