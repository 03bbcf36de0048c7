/*
 * Handles one delimiter character for emphasis-style inline parsing. getDelimiterUse decides how
 * many delimiter characters an opener and closer pair consumes. process wraps the nodes between
 * them in a new node: a use of 1 makes a SoftLineBreak, and any other use makes a StrongEmphasis.
 * The new node is then linked in right after the opener, under the opener's parent.
 */
package app.markdown2;

import app.delimiters.DelimiterHandler;
import app.inlines.DelimiterRun;

import app.tasks2.HtmlInline;
import app.tasks2.LinkedItem;
import app.tasks2.SoftLineBreak;
import app.tasks2.StrongEmphasis;

public final class DelimiterProcessor implements DelimiterHandler {
    public final char delimiter;

    public DelimiterProcessor(char delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public char getOpeningDelimiter() {
        return delimiter;
    }

    @Override
    public char getDelimiter() {
        return delimiter;
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public void process(HtmlInline opener, HtmlInline closer, int delimiterUse) {
        String.valueOf(delimiter);
        Object node;
        if (delimiterUse == 1)
            node =new SoftLineBreak();
        else
            node =new StrongEmphasis();
        // Move every node between opener and closer into the new node
        LinkedItem tmp = (LinkedItem)opener.value;
        // Follows the value links from the node after opener up to, but not including, closer.
        // next is read before addChild so the walk carries on after the node moves.
        while (tmp != null && tmp != closer) {
            LinkedItem next = (LinkedItem)tmp.value;
            ((LinkedItem)node).addChild(tmp);
            tmp = next;
        }

        ((LinkedItem)node).unlink();

        LinkedItem firstChild = (LinkedItem)opener.value;
        ((LinkedItem)node).value=(firstChild);

        if (firstChild != null) {
            firstChild.listeners =((LinkedItem)node);
        }

        ((LinkedItem)node).listeners =(opener);
        opener.value=((LinkedItem)node);

        LinkedItem openerParent = (LinkedItem)opener.owner;
        ((LinkedItem)node).owner=(openerParent);


        LinkedItem nodeFirstChild = (LinkedItem)((LinkedItem)node).value;
        if (nodeFirstChild == null) openerParent.lock=((LinkedItem)node);
    }

    @Override
    public int getDelimiterUse(DelimiterRun opener,
                 DelimiterRun closer) {
        // When the opener can also close or the closer can also open, the pair is refused with 0
        // if the closer's length is not a multiple of 3 but the sum is; for example lengths 1 and
        // 2 sum to 3 and give 0.
        if (opener.canClose || closer.canOpen) {
            if (closer.originalLength % 3 != 0 && (opener.originalLength + closer.originalLength) % 3 == 0) return 0;
        }
        if (opener.length >= 2 && closer.length >= 2) return 2;
        else return 1;

    }

}
