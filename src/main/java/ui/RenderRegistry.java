package ui;

import app.compose.ComponentContainer;
import app.tasks2.LinkedItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The markdown renderer's visitor registry (Markwon's MarkwonVisitor.Builder): one node visitor per
 * node type, a later registration for the same type replacing the earlier; a null visitor removes
 * the type's visitor.
 */
public final class RenderRegistry {
    /** Renders one node of the tree into the visitor's text. */
    public interface NodeVisitor {
        void visit(ComponentContainer visitor, LinkedItem node);
    }

    public final Map<Class<? extends LinkedItem>, NodeVisitor> visitors = new HashMap<>();

    public RenderRegistry register(Class<? extends LinkedItem> nodeType, NodeVisitor visitor) {
        if (visitor == null) {
            visitors.remove(nodeType);
        } else {
            visitors.put(nodeType, visitor);
        }
        return this;
    }

    /** The visitor registered for the node's type, or null. */
    public NodeVisitor get(Class<? extends LinkedItem> nodeType) {
        return visitors.get(nodeType);
    }
}
