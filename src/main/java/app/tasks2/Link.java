/*
 * Link node with mutable destination and title; describe joins both, so an unset field shows as
 * null, and accept dispatches the node to the visitor.
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class Link extends LinkedItem {
    public String destination;
    public String title;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
