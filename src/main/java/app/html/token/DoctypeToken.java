/*
 * Doctype token that keeps its name, public id and system id in three StringBuilders. copy clears
 * all three through TypedDelegate.clearBuilder and returns the same object, so it can be reused.
 */
package app.html.token;

import app.icon.TypedDelegate;

import io.noties.markwon.html.jsoup.parser.Token.TokenType;

public final class DoctypeToken extends TypedDelegate {
    /**
     * These builders are final, so they are cleared, never reassigned.
     */
    public final StringBuilder name;
    public final StringBuilder publicId;
    public final StringBuilder systemId;

    public DoctypeToken() {
        super(2, TokenType.Doctype);
        this.name = new StringBuilder();
        this.publicId = new StringBuilder();
        this.systemId = new StringBuilder();
    }

    @Override // app.icon.TypedDelegate
    public final TypedDelegate copy() {
        TypedDelegate.clearBuilder(this.name);
        TypedDelegate.clearBuilder(this.publicId);
        TypedDelegate.clearBuilder(this.systemId);
        return this;
    }
}
