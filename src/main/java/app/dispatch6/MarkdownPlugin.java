package app.dispatch6;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import ui.RenderRegistry;

/**
 * A markdown rendering plugin (Markwon's AbstractMarkwonPlugin): each step does nothing unless a
 * plugin overrides it.
 */
public abstract class MarkdownPlugin {
    /** Registers the span factories of the node types this plugin styles. */
    public void registerSpanFactories(BundleBuilder builder) {
    }

    /** Registers the visitors of the node types this plugin renders. */
    public void registerNodeVisitors(RenderRegistry registry) {
    }

    /** Before the rendered text is set on the view. */
    public void prepareText(TextView textView, SpannableStringBuilder text) {
    }

    /** After the rendered text is set on the view. */
    public void configureTextView(TextView textView) {
    }
}
