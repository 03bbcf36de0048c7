/*
 * End-of-input token with type code 2 and TokenType.EOF; it holds no state, so copy returns it
 * unchanged.
 */
package app.html.token;

import app.icon.TypedDelegate;

import io.noties.markwon.html.jsoup.parser.Token.TokenType;

public final class EofToken extends TypedDelegate {
    public EofToken() {
        super(2, TokenType.EOF);
    }

    @Override // app.icon.TypedDelegate
    public final TypedDelegate copy() {
        return this;
    }
}
