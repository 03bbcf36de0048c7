/*
 * A Markdown plugin that maps node types to span factories and node visitors, and prepares each
 * TextView that shows rendered text. configureTextView keeps any movement method already set and
 * otherwise installs link handling. prepareText sizes measured spans with the view's paint and
 * ties the text to that view. The static visitCodeBlock appends a code block's text between
 * padding lines, stores a value under codeBlockInfoKey and sets the node's spans over the whole
 * block.
 */
package app.markdown;

import app.spanfactories.MarkdownNodeFactory;

import app.spans.MeasuredTextSpan;
import app.spans.ViewAttachSpan;

import app.binders.ItemBinder;

import app.compose.ComponentContainer;


import app.dispatch6.BundleBuilder;
import app.dispatch6.MarkdownPlugin;
import app.dispatch6.MarkdownTextBuilder;
import app.dispatch6.NodeVisitorFactory;

import app.tasks2.BlockQuote;
import app.tasks2.Document;
import app.tasks2.Emphasis;
import app.tasks2.FencedCodeBlock;
import app.tasks2.Footnote;
import app.tasks2.Heading;
import app.tasks2.HardLineBreak;
import app.tasks2.HtmlBlock;
import app.tasks2.HtmlInline;
import app.tasks2.Image2;
import app.tasks2.LinkedItem;
import app.tasks2.Link;
import app.tasks2.OrderedList;
import app.tasks2.Paragraph;
import app.tasks2.SoftLineBreak;
import app.tasks2.SpecialCharacter;
import app.tasks2.StrongEmphasis;
import app.tasks2.Text;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import io.noties.markwon.MarkwonConfiguration;

import java.util.ArrayList;

import ui.RenderRegistry;

public final class MarkdownTextPlugin extends MarkdownPlugin {
    /**
     * Starts empty with an initial capacity of zero. It is public, so code holding this plugin,
     * such as the binder built with it below, can reach it.
     */
    public final ArrayList items = new ArrayList<>(0);

    @Override
    public final void configureTextView(TextView textView) {
        MovementMethod movViewPortElement = textView.getMovementMethod();

        // LinkMovementMethod is installed only when the view has none, so a movement method set
        // earlier by the caller or another plugin is kept. It is what makes clickable spans
        // respond to taps.
        if (movViewPortElement == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void prepareText(TextView textView, SpannableStringBuilder text) {
        // Preprocess the text to measure the width of special spans.
        MeasuredTextSpan[] newSelectedKey = text.getSpans(0, text.length(), MeasuredTextSpan.class);

        // getSpans gives an empty array when nothing matches, so the loop then does nothing; this
        // check only guards a null return.
        if (newSelectedKey != null) {
            Paint value = textView.getPaint();

            for (MeasuredTextSpan span : newSelectedKey) {
                // Rounds the measured width to the nearest pixel: adding 0.5 and truncating turns
                // 12.4 into 12 and 12.6 into 13. It uses the view's current paint, so widths
                // follow that view's text size and typeface.
                span.width = (int) (value.measureText(span.text) + 0.5F);
            }
        }

        // Reassign the view attachment.
        ViewAttachSpan[] attachSpans = text.getSpans(0, text.length(), ViewAttachSpan.class);

        // Any attach span left from an earlier preparation is removed first, so the text ends up
        // with exactly one, pointing at the view preparing it now.
        if (attachSpans != null) {
            for (ViewAttachSpan attachSpan : attachSpans) {
                text.removeSpan(attachSpan);
            }
        }

        // The new span covers the whole text, from 0 to its current length.
        text.setSpan(new ViewAttachSpan(textView), 0, text.length(), 18);
    }

    @Override
    public final void registerSpanFactories(BundleBuilder builder) {
        // Each node class gets one factory, and the factories are told apart only by the number
        // each is built with.
        builder.setFactory(StrongEmphasis.class, new MarkdownNodeFactory(7));
        builder.setFactory(Document.class, new MarkdownNodeFactory(0));
        builder.setFactory(Text.class, new MarkdownNodeFactory(2));
        // codeFactory and blockFactory are the same object, so FencedCodeBlock and HtmlBlock share
        // a single factory instance.
        MarkdownNodeFactory codeFactory = new MarkdownNodeFactory(1);
        MarkdownNodeFactory blockFactory = codeFactory;
        builder.setFactory(FencedCodeBlock.class, blockFactory);
        builder.setFactory(HtmlBlock.class, blockFactory);
        builder.setFactory(SoftLineBreak.class, new MarkdownNodeFactory(3));
        builder.setFactory(Paragraph.class, new MarkdownNodeFactory(6));
        builder.setFactory(Heading.class, new MarkdownNodeFactory(4));
        builder.setFactory(Image2.class, new MarkdownNodeFactory(5));
        builder.setFactory(Footnote.class, new MarkdownNodeFactory(8));
    }

    @Override
    public final void registerNodeVisitors(RenderRegistry registry) {
        // HtmlInline is the only node bound with an ItemBinder that receives this plugin; every
        // other class gets a NodeVisitorFactory chosen by number.
        registry.register(HtmlInline.class, new ItemBinder(this, 2));
        registry.register(StrongEmphasis.class, new NodeVisitorFactory(7));
        registry.register(Document.class, new NodeVisitorFactory(9));
        registry.register(Text.class, new NodeVisitorFactory(10));
        registry.register(FencedCodeBlock.class, new NodeVisitorFactory(11));
        registry.register(SoftLineBreak.class, new NodeVisitorFactory(8));
        registry.register(HtmlBlock.class, new NodeVisitorFactory(12));
        registry.register(Link.class, new NodeVisitorFactory(13));
        registry.register(SpecialCharacter.class, new NodeVisitorFactory(15));
        registry.register(OrderedList.class, new NodeVisitorFactory(15));
        registry.register(Paragraph.class, new NodeVisitorFactory(14));
        registry.register(Footnote.class, new NodeVisitorFactory(1));
        registry.register(Heading.class, new NodeVisitorFactory(2));
        registry.register(Emphasis.class, new NodeVisitorFactory(3));
        registry.register(HardLineBreak.class, new NodeVisitorFactory(4));
        registry.register(BlockQuote.class, new NodeVisitorFactory(5));
        registry.register(Image2.class, new NodeVisitorFactory(6));
    }

    /**
     * The container's builder must be a MarkdownTextBuilder and its configuration a
     * MarkwonConfiguration, or the casts throw ClassCastException. locationName is the code text
     * appended, transactionId is the value stored under codeBlockInfoKey, and transtarLayout is
     * the node that receives the spans.
     */
    public static void visitCodeBlock(ComponentContainer container, String transactionId, String locationName, LinkedItem transtarLayout) {
        // Puts the block on its own line before the start offset is taken.
        container.ensureNewLine();
        // The spans set later cover everything appended from this offset. Example: at length 10, a
        // non-breaking space goes at 10, a newline at 11 and code "ab" at 12 and 13. Whatever
        // forceNewLine adds and a final non-breaking space follow, all spanned from 10.
        int i = container.length();
        MarkdownTextBuilder canActivate = (MarkdownTextBuilder) container.builder();
        // A line holding only a non-breaking space goes above the code and another goes below it,
        // both inside the spanned range.
        canActivate.text.append('\u00A0');
        // This is the same StringBuilder as canActivate.text, so its length after the newline is
        // the offset where the code text starts.
        StringBuilder canActivateChild = canActivate.text;
        canActivateChild.append('\n');
        ((MarkwonConfiguration) container.configuration()).syntaxHighlight().getClass();
        // prepareAppend gets the code's start offset and text before the text itself is appended.
        canActivate.prepareAppend(canActivateChild.length(), locationName);
        canActivateChild.append(((CharSequence) locationName));
        // Ends the code on its own line before the closing non-breaking space is added.
        container.forceNewLine();
        canActivate.append('\u00A0');
        // The value is stored in the render props before setSpansForNode runs for this node.
        MarkdownSpanKeys.codeBlockInfoKey.set((BundleBuilder) container.renderProps(), transactionId);
        container.setSpansForNode(transtarLayout, i);
        // The block is closed only after its spans have been set.
        container.blockEnd(transtarLayout);
    }
}
