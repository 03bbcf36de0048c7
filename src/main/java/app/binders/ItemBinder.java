package app.binders;

import app.compose.ComponentContainer;
import app.dispatch6.MarkdownTextBuilder;
import app.markdown.MarkdownTextPlugin;
import app.tasks2.HtmlInline;
import app.tasks2.LinkedItem;

import ui.RenderRegistry;

/**
 * A node visitor that needs its plugin. Kind 2 writes a text node's literal and then tells each
 * of the plugin's text-added listeners (its items) where the text went (Markwon's CorePlugin text
 * visitor).
 */
public final class ItemBinder implements RenderRegistry.NodeVisitor {
    /** Told each time a text node has been written (Markwon's OnTextAddedListener). */
    public interface TextAddedListener {
        void onTextAdded(ComponentContainer visitor, String text, int start);
    }

    public final MarkdownTextPlugin owner;
    public final int kind;

    public ItemBinder(MarkdownTextPlugin owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void visit(ComponentContainer visitor, LinkedItem node) {
        switch (kind) {
            case 2:
            default: {
                String literal = ((HtmlInline) node).literal;
                ((MarkdownTextBuilder) visitor.builder()).append(literal);
                if (!owner.items.isEmpty()) {
                    int start = visitor.length() - literal.length();
                    for (Object listener : owner.items) {
                        ((TextAddedListener) listener).onTextAdded(visitor, literal, start);
                    }
                }
            }
        }
    }
}
