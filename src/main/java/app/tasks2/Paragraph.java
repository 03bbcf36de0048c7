/*
 * Block node with no fields that hands itself to the visitor through accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class Paragraph extends Block {

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
