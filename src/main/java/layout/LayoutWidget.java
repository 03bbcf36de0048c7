package layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * A widget of the constraint layout's widget tree (constraintlayout's ConstraintWidget): its
 * size behaviours, ratio, size and baseline.
 */
public class LayoutWidget {
    public final ConstraintWidget.DimensionBehaviour[] dimensionBehaviours = {
        ConstraintWidget.DimensionBehaviour.FIXED, ConstraintWidget.DimensionBehaviour.FIXED
    };
    /** width / height; 0 when the widget keeps no ratio. */
    public float dimensionRatio;
    /** How each MATCH_CONSTRAINT side is resolved; 4 is by ratio. */
    public final int[] matchConstraintDefaults = new int[2];
    public boolean hasBaseline;
    public int minWidth;
    public int minHeight;
    private int width;
    private int height;
    private int baselineDistance;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Below the minimum the width is raised to it. */
    public void setWidth(int w) {
        width = Math.max(w, minWidth);
    }

    public void setHeight(int h) {
        height = Math.max(h, minHeight);
    }

    public int getBaselineDistance() {
        return baselineDistance;
    }

    public void setBaselineDistance(int distance) {
        baselineDistance = distance;
        hasBaseline = distance > 0;
    }
}
