/*
 * ListBlock subtype that holds one character, inherits the tight flag and the block-only owner
 * rule, and dispatches itself via accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class SpecialCharacter extends ListBlock {
    public char character;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
