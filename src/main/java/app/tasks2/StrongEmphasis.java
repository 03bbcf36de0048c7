/*
 * Non-block node with no fields that hands itself to the visitor's matching visit overload.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class StrongEmphasis extends LinkedItem {

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
