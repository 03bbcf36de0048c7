package app.dispatch6;

import app.compose.ComponentContainer;
import app.markdown.MarkdownSpanKeys;
import app.markdown.MarkdownTextPlugin;
import app.spanfactories.MarkdownNodeFactory;
import app.tasks2.FencedCodeBlock;
import app.tasks2.Heading;
import app.tasks2.HtmlBlock;
import app.tasks2.Image2;
import app.tasks2.LinkedItem;
import app.tasks2.ListBlock;
import app.tasks2.OrderedList;
import app.tasks2.Paragraph;
import app.tasks2.Text;

import ui.RenderRegistry;

/**
 * The node visitors of the markdown renderer's core node types (Markwon's CorePlugin visitors), one
 * class by kind: 1 thematic break, 2 heading, 3 soft line break, 4 hard line break, 5 paragraph,
 * 6 link, 7 strong emphasis, 8 emphasis, 9 block quote, 10 inline code, 11 fenced code block,
 * 12 indented code block, 13 image, 14 list item, 15 a list (a block of its children). Each writes
 * its node into the visitor's text and lays the node's spans over it.
 */
public final class NodeVisitorFactory implements RenderRegistry.NodeVisitor {
    public final int kind;

    public NodeVisitorFactory(int kind) {
        this.kind = kind;
    }

    /** Visits each child of node in order. */
    public static void visitChildren(ComponentContainer visitor, LinkedItem node) {
        LinkedItem child = node.firstChild;
        while (child != null) {
            // The next sibling is read first: a visit may move the child.
            LinkedItem next = child.value;
            child.accept(visitor);
            child = next;
        }
    }

    /** A node's spans over what its children write. */
    private static void visitSpanned(ComponentContainer visitor, LinkedItem node) {
        int length = visitor.length();
        visitChildren(visitor, node);
        visitor.setSpansForNode(node, length);
    }

    /** A block: on its own line, its children, its spans, then the block end. */
    private static void visitBlock(ComponentContainer visitor, LinkedItem node) {
        visitor.ensureNewLine();
        visitSpanned(visitor, node);
        visitor.blockEnd(node);
    }

    private static MarkdownTextBuilder builder(ComponentContainer visitor) {
        return (MarkdownTextBuilder) visitor.builder();
    }

    @Override
    public void visit(ComponentContainer visitor, LinkedItem node) {
        BundleBuilder props = (BundleBuilder) visitor.renderProps();
        switch (kind) {
            case 1: {
                visitor.ensureNewLine();
                int length = visitor.length();
                builder(visitor).append('\u00a0');
                visitor.setSpansForNode(node, length);
                visitor.blockEnd(node);
                return;
            }
            case 2: {
                visitor.ensureNewLine();
                int length = visitor.length();
                visitChildren(visitor, node);
                MarkdownSpanKeys.headingLevelKey.set(props, ((Heading) node).level);
                visitor.setSpansForNode(node, length);
                visitor.blockEnd(node);
                return;
            }
            case 3:
                builder(visitor).append(' ');
                return;
            case 4:
                visitor.ensureNewLine();
                return;
            case 5: {
                boolean inTightList = isInTightList(node);
                if (!inTightList) {
                    visitor.ensureNewLine();
                }
                int length = visitor.length();
                visitChildren(visitor, node);
                MarkdownSpanKeys.paragraphInTightListKey.set(props, inTightList);
                visitor.setSpansForNode(node, length);
                if (!inTightList) {
                    visitor.blockEnd(node);
                }
                return;
            }
            case 6: {
                int length = visitor.length();
                visitChildren(visitor, node);
                MarkdownSpanKeys.linkDestinationKey.set(props, ((Image2) node).destination);
                visitor.setSpansForNode(node, length);
                return;
            }
            case 7:
            case 8:
                visitSpanned(visitor, node);
                return;
            case 9:
                visitBlock(visitor, node);
                return;
            case 10: {
                int length = visitor.length();
                builder(visitor).append('\u00a0').append(((Text) node).literal).append('\u00a0');
                visitor.setSpansForNode(node, length);
                return;
            }
            case 11: {
                FencedCodeBlock block = (FencedCodeBlock) node;
                MarkdownTextPlugin.visitCodeBlock(visitor, block.info, block.literal, node);
                return;
            }
            case 12:
                MarkdownTextPlugin.visitCodeBlock(visitor, null, ((HtmlBlock) node).literal, node);
                return;
            case 13: {
                int length = visitor.length();
                visitChildren(visitor, node);
                // An image with no text of its own still takes one character to hold its span.
                if (length == visitor.length()) {
                    builder(visitor).append('\uFFFC');
                }
                visitor.setSpansForNode(node, length);
                return;
            }
            case 14: {
                int length = visitor.length();
                visitChildren(visitor, node);
                LinkedItem parent = node.getOwner();
                if (parent instanceof OrderedList) {
                    OrderedList list = (OrderedList) parent;
                    int start = list.startNumber;
                    MarkdownSpanKeys.listItemTypeKey.set(props, MarkdownNodeFactory.LIST_ITEM_ORDERED);
                    MarkdownSpanKeys.orderedListItemNumberKey.set(props, start);
                    list.startNumber = start + 1;
                } else {
                    MarkdownSpanKeys.listItemTypeKey.set(props, MarkdownNodeFactory.LIST_ITEM_BULLET);
                    MarkdownSpanKeys.bulletListItemLevelKey.set(props, listLevel(node));
                }
                visitor.setSpansForNode(node, length);
                if (node.value != null) {
                    visitor.ensureNewLine();
                }
                return;
            }
            case 15:
                visitor.ensureNewLine();
                visitChildren(visitor, node);
                visitor.blockEnd(node);
                return;
            default:
                visitChildren(visitor, node);
        }
    }

    /** A paragraph directly in an item of a tight list gets no block spacing. */
    private static boolean isInTightList(LinkedItem paragraph) {
        LinkedItem parent = paragraph.getOwner();
        if (parent != null) {
            LinkedItem grandParent = parent.getOwner();
            if (grandParent instanceof ListBlock) {
                return ((ListBlock) grandParent).tight;
            }
        }
        return false;
    }

    /** How many list items the item sits in (0 for a top-level item). */
    private static int listLevel(LinkedItem item) {
        int level = 0;
        LinkedItem parent = item.getOwner();
        while (parent != null) {
            if (parent instanceof Paragraph) {
                level += 1;
            }
            parent = parent.getOwner();
        }
        return level;
    }
}
