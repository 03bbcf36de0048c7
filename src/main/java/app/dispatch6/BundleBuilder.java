package app.dispatch6;

import java.util.HashMap;
import java.util.Map;

/**
 * The markdown renderer's span factories, one per node type (Markwon's spans factory builder):
 * a plugin registers each with setFactory, a later one for the same type replacing the earlier.
 */
public final class BundleBuilder {
    public final Map<Class<?>, Object> factories = new HashMap<>();

    /** The render props: per-node data the visitors leave for the span factories, by key. */
    public final Map<MarkdownSpanKey, Object> props = new HashMap<>();

    /** The span factory of the node type, or null. */
    public Object getFactory(Class<?> nodeType) {
        return factories.get(nodeType);
    }

    public BundleBuilder setFactory(Class<?> nodeType, Object factory) {
        factories.put(nodeType, factory);
        return this;
    }
}
