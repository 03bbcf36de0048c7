package app.html.token;

import app.collections3.ArrayMap2;
import app.icon.TypedDelegate;

import io.noties.markwon.html.jsoup.parser.Token.TokenType;

/**
 * A start or end tag of the HTML tokeniser (Markwon's jsoup Token.Tag): its name, whether it
 * closes itself, and a start tag's attributes.
 */
public abstract class Token extends TypedDelegate {
    protected String tagName;
    public boolean selfClosing;
    public ArrayMap2 attributes;

    protected Token(TokenType type) {
        super(2, type);
    }

    /** Clears the tag so the tokeniser can reuse it. */
    public Token reset() {
        this.tagName = null;
        this.selfClosing = false;
        this.attributes = null;
        return this;
    }

    /** The tag's name; a tag read before it has one is a tokeniser slip. */
    public final String tagName() {
        if (this.tagName == null || this.tagName.length() == 0) {
            throw new IllegalArgumentException("Must be false");
        }
        return this.tagName;
    }
}
