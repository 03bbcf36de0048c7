/*
 * Start tag token that adds an attribute map to Token. reset clears Token's state, then gives the
 * token a new empty ArrayMap2; copy runs reset and returns the same token.
 */
package app.html.token;

import app.collections3.ArrayMap2;

import app.icon.TypedDelegate;

import io.noties.markwon.html.jsoup.parser.Token.TokenType;

public final class StartTagToken extends Token {
    @Override // app.html.token.Token
    public final Token reset() {
        super.reset();
        // A new map is created, so the old map object is left as it was.
        this.attributes = new ArrayMap2();
        return this;
    }

    @Override // app.icon.TypedDelegate
    public final TypedDelegate copy() {
        reset();
        return this;
    }

    @Override
    public final String toString() {
        // Attributes are left out when the map is null or its size is zero or less, so br with no
        // attributes gives <br>. Otherwise a space separates the name from the map's own string
        // form.
        if (this.attributes == null || this.attributes.size <= 0) {
            StringBuilder s = new StringBuilder("<");
            s.append(this.tagName());
            s.append(">");
            return s.toString();
        }
        StringBuilder s2 = new StringBuilder("<");
        s2.append(this.tagName());
        s2.append(" ");
        s2.append(this.attributes.toString());
        s2.append(">");
        return s2.toString();
    }

    public StartTagToken(TokenType type) {
        super(type);
    }
}
