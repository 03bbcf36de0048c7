/*
 * Abstract node whose accept is final and hands the node to the visitor, so subclasses cannot
 * change how they are dispatched.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public abstract class InlineNode extends LinkedItem {
    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
