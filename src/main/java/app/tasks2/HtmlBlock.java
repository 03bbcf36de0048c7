/*
 * Block node that keeps raw HTML as a literal string and is dispatched to the visitor by accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class HtmlBlock extends Block {
    public String literal;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
