/*
 * End tag token built on Token with a TokenType from the caller; toString wraps tagName() as
 * </name>, so tag p gives </p>.
 */
package app.html.token;

import io.noties.markwon.html.jsoup.parser.Token.TokenType;

public final class EndTagToken extends Token {
    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("</");
        s.append(this.tagName());
        s.append(">");
        return s.toString();
    }

    public EndTagToken(TokenType type) {
        super(type);
    }
}
