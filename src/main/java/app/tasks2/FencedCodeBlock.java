/*
 * Block node that stores the fence character, length and offset, an info string and the literal
 * text, and is dispatched to the visitor by accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class FencedCodeBlock extends Block {
    public char fenceChar;
    public int fenceLength;
    public int fenceOffset;
    public String info;
    public String literal;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
