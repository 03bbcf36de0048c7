/*
 * Widget size whose shared MEDIUM_24 instance is 24 dp with spacing 3 and padding 2; equality is
 * by class alone, so constructor values never affect it.
 */
package app.widget.size;

/**
 * Med24
 */
public final class Medium24Size extends WidgetSize {

    /**
     * Spacing is one eighth of the size: 24 / 8 = 3.
     */
    public static final Medium24Size MEDIUM_24 = new Medium24Size(3f,
                                                                  24,
                                                                  2);

    public Medium24Size(float spacing, int sizeDp, int padding) {
        super(spacing, sizeDp, padding);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Medium24Size)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1560963782;
    }

    @Override
    public String toString() {
        return "Med24";
    }
}
