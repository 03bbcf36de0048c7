/*
 * Block node that holds the literal text of an indented code block and is visited through accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class IndentedCodeBlock extends Block {
    public String literal;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
