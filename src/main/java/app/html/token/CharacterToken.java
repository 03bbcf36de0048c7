/*
 * Token for a run of plain text, registered with TypedDelegate under code 2 and
 * TokenType.Character.
 */
package app.html.token;

import app.icon.TypedDelegate;

import io.noties.markwon.html.jsoup.parser.Token.TokenType;

public class CharacterToken extends TypedDelegate {
    public String text;

    public CharacterToken() {
        super(2, TokenType.Character);
    }

    /**
     * Resets this token in place and returns it instead of a new object, so toString gives null
     * until text is set again.
     */
    @Override // app.icon.TypedDelegate
    public final TypedDelegate copy() {
        this.text = null;
        return this;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
