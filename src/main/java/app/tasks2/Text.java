/*
 * Node that holds a literal string and is dispatched to the visitor through accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class Text extends LinkedItem {
    public String literal;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
