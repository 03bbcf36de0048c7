/*
 * Widget size whose shared XLARGE_44 instance is 44 dp with spacing 5.5 and padding 6; equality is
 * by class alone, so constructor values never affect it.
 */
package app.widget.size;

/**
 * XLarge44
 */
public final class XLarge44Size extends WidgetSize {

    /**
     * Spacing is one eighth of the size: 44 / 8 = 5.5.
     */
    public static final XLarge44Size XLARGE_44 = new XLarge44Size(5.5f,
                                                                  44,
                                                                  6);

    public XLarge44Size(float spacing, int sizeDp, int padding) {
        super(spacing, sizeDp, padding);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XLarge44Size)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1980726613;
    }

    @Override
    public String toString() {
        return "XLarge44";
    }
}
