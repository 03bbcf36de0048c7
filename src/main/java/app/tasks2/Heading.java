/*
 * Block node that stores a numeric heading level and is dispatched to the visitor by accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class Heading extends Block {
    public int level;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
