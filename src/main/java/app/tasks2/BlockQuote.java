/*
 * Block node for a quote that holds no fields and hands itself to the visitor in accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class BlockQuote extends Block {

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
