/*
 * Holds the shared keys under which Markdown render properties are stored, covering list items,
 * headings, links, tight-list paragraphs and code block info. The code that stores a value and the
 * code that reads it must use the same key instance; visitCodeBlock, for example, writes through
 * codeBlockInfoKey.
 */
package app.markdown;

import app.dispatch6.MarkdownSpanKey;

public abstract class MarkdownSpanKeys {
    public static final MarkdownSpanKey listItemTypeKey = new MarkdownSpanKey("list-item-type");
    public static final MarkdownSpanKey bulletListItemLevelKey = new MarkdownSpanKey("bullet-list-item-level");
    public static final MarkdownSpanKey orderedListItemNumberKey = new MarkdownSpanKey("ordered-list-item-number");
    public static final MarkdownSpanKey headingLevelKey = new MarkdownSpanKey("heading-level");
    public static final MarkdownSpanKey linkDestinationKey = new MarkdownSpanKey("link-destination");
    public static final MarkdownSpanKey paragraphInTightListKey = new MarkdownSpanKey("paragraph-is-in-tight-list");
    public static final MarkdownSpanKey codeBlockInfoKey = new MarkdownSpanKey("code-block-info");
}
