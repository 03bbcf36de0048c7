/*
 * Character token whose string form joins the CDATA opener, its text and the closing marker
 * through AppHelpers.appendStrings.
 */
package app.html.token;

import app.debug.AppHelpers;

public final class CDataToken extends CharacterToken {
    @Override
    public final String toString() {
        return AppHelpers.appendStrings(new StringBuilder("<![CDATA["), this.text, "]]>");
    }
}
