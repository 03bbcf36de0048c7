/*
 * Widget size whose shared MEDIUM_28 instance is 28 dp with spacing 3.5 and padding 2; equality is
 * by class alone, so constructor values never affect it.
 */
package app.widget.size;

/**
 * Med28
 */
public final class Medium28Size extends WidgetSize {

    /**
     * Spacing is one eighth of the size: 28 / 8 = 3.5.
     */
    public static final Medium28Size MEDIUM_28 = new Medium28Size(3.5f,
                                                                  28,
                                                                  2);

    public Medium28Size(float spacing, int sizeDp, int padding) {
        super(spacing, sizeDp, padding);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Medium28Size)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1560963786;
    }

    @Override
    public String toString() {
        return "Med28";
    }
}
