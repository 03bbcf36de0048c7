/*
 * Block node with no fields that dispatches itself to the visitor through accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class ThematicBreak extends Block {

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
