/*
 * Image node whose destination and title are fixed at construction; accept hands it to the
 * visitor, and describe renders both as "destination=…, title=…", with a null field printed as
 * "null".
 */
package app.tasks2;

import app.compose.ComponentContainer;

public final class Image2 extends LinkedItem {
    public final String destination;
    public final String title;

    public Image2(String str, String str2) {
        this.destination = str;
        this.title = str2;
    }

    @Override
    public final void accept(ComponentContainer visitor) {
        visitor.visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
