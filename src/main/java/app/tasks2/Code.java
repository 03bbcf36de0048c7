/*
 * Inline node that holds a code literal and is passed to the visitor through accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class Code extends LinkedItem {
    public String literal;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
