/*
 * Holds three immutable size values; subclass constructors pass them as spacing, sizeDp, padding,
 * an order different from the field order.
 */
package app.widget.size;

public abstract class WidgetSize {

    /**
     * Size
     */
    public final int sizeDp;

    /**
     * Spacing
     */
    public final float spacing;

    /**
     * Padding
     */
    public final int padding;

    public WidgetSize(float spacing, int sizeDp, int padding) {
        this.sizeDp = sizeDp;
        this.spacing = spacing;
        this.padding = padding;
    }
}
