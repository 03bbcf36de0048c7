/*
 * Holds the views of a layout with a map: a CoordinatorLayout root, a header ConstraintLayout, the
 * map fragment container and an options arrow image. It has no behaviour beyond returning the
 * root.
 */
package app.ui.binding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding built by ViewSetupLambda.kt, which checks the layout's views by id.
 */
public final class ClickHandler implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout root;
    public final ConstraintLayout headerContainer;
    public final FragmentContainerView mapFragmentContainer;
    public final ImageView optionsArrow;

    /**
     * All four views are stored unchecked, in parameter order.
     */
    public ClickHandler(CoordinatorLayout root, ConstraintLayout headerContainer, FragmentContainerView mapFragmentContainer, ImageView optionsArrow) {
        this.root = root;
        this.headerContainer = headerContainer;
        this.mapFragmentContainer = mapFragmentContainer;
        this.optionsArrow = optionsArrow;
    }

    @Override
    public final CoordinatorLayout getRoot() {
        return root;
    }
}
