/*
 * Widget size whose shared TINY_8 instance is 8 dp with no spacing or padding; equality is by
 * class alone, so constructor values never affect it.
 */
package app.widget.size;

/**
 * Tiny8
 */
public final class Tiny8Size extends WidgetSize {

    /**
     * Unlike the sizes that use size / 8, spacing here is 0 rather than 8 / 8 = 1.
     */
    public static final Tiny8Size TINY_8 = new Tiny8Size(0f,
                                                         8,
                                                         0);

    public Tiny8Size(float spacing, int sizeDp, int padding) {
        super(spacing, sizeDp, padding);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tiny8Size)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1567559408;
    }

    @Override
    public String toString() {
        return "Tiny8";
    }
}
