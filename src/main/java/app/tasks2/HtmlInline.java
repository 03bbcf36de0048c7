/*
 * Inline HTML node built from its literal string; accept dispatches it to the visitor, and
 * describe reports it as literal= followed by the value, printing null as "null".
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class HtmlInline extends LinkedItem {
    public String literal;

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }

    @Override
    public final String describe() {
        return "literal=" + this.literal;
    }

    public HtmlInline(String str) {
        this.literal = str;
    }
}
