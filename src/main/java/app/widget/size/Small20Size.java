/*
 * Widget size whose shared SMALL_20 instance is 20 dp with spacing 2.5 and padding 2; equality is
 * by class alone, so constructor values never affect it.
 */
package app.widget.size;

/**
 * Small20
 */
public final class Small20Size extends WidgetSize {

    /**
     * Spacing is one eighth of the size: 20 / 8 = 2.5.
     */
    public static final Small20Size SMALL_20 = new Small20Size(2.5f,
                                                               20,
                                                               2);

    public Small20Size(float spacing, int sizeDp, int padding) {
        super(spacing, sizeDp, padding);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Small20Size)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1894258371;
    }

    @Override
    public String toString() {
        return "Small20";
    }
}
