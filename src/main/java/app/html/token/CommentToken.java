/*
 * Comment token that collects its text in one StringBuilder and prints it between <!-- and -->.
 * copy empties that builder through TypedDelegate.clearBuilder and returns the same token, so one
 * instance can be reused.
 */
package app.html.token;

import app.icon.TypedDelegate;

import io.noties.markwon.html.jsoup.parser.Token.TokenType;

public final class CommentToken extends TypedDelegate {
    /**
     * The field is final, so reuse has to clear the builder; it cannot be replaced.
     */
    public final StringBuilder content;

    public CommentToken() {
        super(2, TokenType.Comment);
        this.content = new StringBuilder();
    }

    @Override // app.icon.TypedDelegate
    public final TypedDelegate copy() {
        TypedDelegate.clearBuilder(this.content);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("<!--");
        s.append(this.content.toString());
        s.append("-->");
        return s.toString();
    }
}
