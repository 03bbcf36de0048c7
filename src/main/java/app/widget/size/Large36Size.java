/*
 * Widget size whose shared LARGE_36 instance is 36 dp with spacing 4.5 and padding 4; any two
 * Large36Size objects are equal and share one hash code.
 */
package app.widget.size;

/**
 * Large36
 */
public final class Large36Size extends WidgetSize {

    /**
     * Spacing is one eighth of the size: 36 / 8 = 4.5.
     */
    public static final Large36Size LARGE_36 = new Large36Size(4.5f,
                                                               36,
                                                               4);

    public Large36Size(float spacing, int sizeDp, int padding) {
        super(spacing, sizeDp, padding);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Large36Size)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 155144854;
    }

    @Override
    public String toString() {
        return "Large36";
    }
}
