/*
 * Block node type with no fields whose accept hands it to ComponentContainer.visit.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class Document extends Block {

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
