package app.lookup;

import app.host.ComponentHost;

public abstract class ComponentRegistry {
    /**
     * The lookup is synchronized on the class. The cast fails if the host maps this key to another
     * type.
     */
    public static synchronized ComponentRegistry getInstance(ComponentHost host) {
        return (ComponentRegistry) host.get(ComponentRegistry.class);
    }
}
