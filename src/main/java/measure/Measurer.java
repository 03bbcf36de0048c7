package measure;

import layout.LayoutWidget;

/** Measures a widget into a request (constraintlayout's BasicMeasure.Measurer). */
public interface Measurer {
    void measure(LayoutWidget widget, MeasureRequest request);

    void didMeasures();
}
