package measure;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * What a widget asks its measurer for, and what comes back (constraintlayout's
 * BasicMeasure.Measure).
 */
public final class MeasureRequest {
    public ConstraintWidget.DimensionBehaviour horizontalBehavior;
    public ConstraintWidget.DimensionBehaviour verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public int measureStrategy;
}
