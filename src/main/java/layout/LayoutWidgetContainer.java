package layout;

import java.util.ArrayList;

/**
 * A widget holding children (constraintlayout's ConstraintWidgetContainer). [pass] counts the
 * layout passes; [layout] makes one.
 */
public class LayoutWidgetContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int pass;

    /** One layout pass: children never end smaller than their minimum size. */
    public void layout() {
        pass++;
        for (LayoutWidget child : children) {
            child.setWidth(child.getWidth());
            child.setHeight(child.getHeight());
            if (child instanceof LayoutWidgetContainer) {
                ((LayoutWidgetContainer) child).layout();
            }
        }
        dependencyGraph.needsRebuild = false;
    }

    /** Whether the widgets' dependencies must be worked out again before the next pass. */
    public static final class DependencyGraph {
        public boolean needsRebuild = true;
    }
}
