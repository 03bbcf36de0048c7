/*
 * Widget size whose shared WIDGET_20 instance is 20 dp with no spacing or padding; equality is by
 * class alone, so constructor values never affect it.
 */
package app.widget.size;

/**
 * Widget20
 */
public final class Widget20Size extends WidgetSize {

    /**
     * Same 20 dp as Small20 but spacing 0 instead of 2.5; the two never compare equal since
     * equality checks the class.
     */
    public static final Widget20Size WIDGET_20 = new Widget20Size(0f,
                                                                  20,
                                                                  0);

    public Widget20Size(float spacing, int sizeDp, int padding) {
        super(spacing, sizeDp, padding);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Widget20Size)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 614916810;
    }

    @Override
    public String toString() {
        return "Widget20";
    }
}
