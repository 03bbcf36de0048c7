/*
 * Holds a ConstraintLayout root with four floating action buttons and a Guideline, each in a final
 * public field set once by the constructor.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding built by ViewSetupLambda.kt, which checks the layout's views by id.
 */
public final class MapBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final FloatingActionButton fabMainLanveNoOptions;
    public final FloatingActionButton fabMyLocation;
    public final FloatingActionButton fabPlaceholder;
    public final FloatingActionButton fabTheme;
    /**
     * A Guideline is a layout anchor that is not drawn; other views in the ConstraintLayout can be
     * constrained to it.
     */
    public final Guideline landscapeGuidelineStart;

    /**
     * Four arguments share the FloatingActionButton type, so their order alone decides which field
     * each one fills.
     */
    public MapBinding(ConstraintLayout root, FloatingActionButton fabMainLanveNoOptions, FloatingActionButton fabMyLocation, FloatingActionButton fabPlaceholder, FloatingActionButton fabTheme, Guideline landscapeGuidelineStart) {
        this.root = root;
        this.fabMainLanveNoOptions = fabMainLanveNoOptions;
        this.fabMyLocation = fabMyLocation;
        this.fabPlaceholder = fabPlaceholder;
        this.fabTheme = fabTheme;
        this.landscapeGuidelineStart = landscapeGuidelineStart;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
