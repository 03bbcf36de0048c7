/*
 * A Row carrying a title and a flag for whether it is enabled.
 */
package app.reservations.list;

public final class Item extends Row {
    public final String title;
    public final boolean enabled;

    public Item(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }
}
