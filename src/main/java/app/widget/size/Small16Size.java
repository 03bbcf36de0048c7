/*
 * Widget size whose shared SMALL_16 instance is 16 dp with spacing 2 and padding 2; equality is by
 * class alone, so constructor values never affect it.
 */
package app.widget.size;

/**
 * Small16
 */
public final class Small16Size extends WidgetSize {

    /**
     * Spacing is one eighth of the size: 16 / 8 = 2.
     */
    public static final Small16Size SMALL_16 = new Small16Size(2f,
                                                               16,
                                                               2);

    public Small16Size(float spacing, int sizeDp, int padding) {
        super(spacing, sizeDp, padding);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Small16Size)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1894258396;
    }

    @Override
    public String toString() {
        return "Small16";
    }
}
