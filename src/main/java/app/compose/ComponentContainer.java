package app.compose;

import app.tasks2.BlockQuote;
import app.tasks2.Code;
import app.tasks2.Document;
import app.tasks2.Emphasis;
import app.tasks2.FencedCodeBlock;
import app.tasks2.Footnote;
import app.tasks2.HardLineBreak;
import app.tasks2.Heading;
import app.tasks2.HtmlBlock;
import app.tasks2.HtmlInline;
import app.tasks2.Image2;
import app.tasks2.IndentedCodeBlock;
import app.tasks2.InlineNode;
import app.tasks2.Link;
import app.tasks2.LinkReferenceDefinition;
import app.tasks2.OrderedList;
import app.tasks2.Paragraph;
import app.tasks2.SoftLineBreak;
import app.tasks2.SpecialCharacter;
import app.tasks2.StrongEmphasis;
import app.tasks2.Text;
import app.tasks2.ThematicBreak;
import app.tasks2.LinkedItem;

/**
 * The markdown renderer's visitor (Markwon's MarkwonVisitor over the app.tasks2 nodes): each node's
 * accept calls the visit overload for its type; the code-block rendering of MarkdownTextPlugin
 * writes through the text builder, the configuration and the render props it exposes.
 */
public interface ComponentContainer {
    void visit(BlockQuote node);

    void visit(Code node);

    void visit(Document node);

    void visit(Emphasis node);

    void visit(FencedCodeBlock node);

    void visit(Footnote node);

    void visit(HardLineBreak node);

    void visit(Heading node);

    void visit(HtmlBlock node);

    void visit(HtmlInline node);

    void visit(Image2 node);

    void visit(IndentedCodeBlock node);

    void visit(InlineNode node);

    void visit(Link node);

    void visit(LinkReferenceDefinition node);

    void visit(OrderedList node);

    void visit(Paragraph node);

    void visit(SoftLineBreak node);

    void visit(SpecialCharacter node);

    void visit(StrongEmphasis node);

    void visit(Text node);

    void visit(ThematicBreak node);

    /** The text builder the visits write into. */
    Object builder();

    Object configuration();

    Object renderProps();

    /** The length of the text written so far. */
    int length();

    /** Starts a new line unless the text is empty or already ends with one. */
    void ensureNewLine();

    /** Writes a new line. */
    void forceNewLine();

    /** Applies the spans the configuration gives for the node's type, from start to the end of the text. */
    void setSpansForNode(LinkedItem node, int start);

    /** Ends a block node: the blank line after it unless it is the last one. */
    void blockEnd(LinkedItem node);
}
