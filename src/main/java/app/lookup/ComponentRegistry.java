/*
 * Fetches the ComponentRegistry component registered in the given Firebase app, with the lookup
 * synchronized on the class.
 */
package app.lookup;

import com.google.firebase.FirebaseApp;

public abstract class ComponentRegistry {
    public static synchronized ComponentRegistry getInstance(FirebaseApp host) {
        return (ComponentRegistry) host.get(ComponentRegistry.class);
    }
}
