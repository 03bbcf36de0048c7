/*
 * Node holding a reference label with its destination and title, dispatched to the visitor by
 * accept.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class LinkReferenceDefinition extends LinkedItem {
    public String destination;
    public String label;
    public String title;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }
}
