/*
 * List block that records its start number and delimiter character and is dispatched to the
 * visitor by accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class OrderedList extends ListBlock {
    public char delimiter;
    public int startNumber;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
