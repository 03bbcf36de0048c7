/*
 * Holds a ConstraintLayout root with a done button, a toolbar, a horizontal collection view and a
 * ComposeView. Callers can reach both classic views and Compose content through this one object.
 */
package app.ui.binding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import travel.nornerio.app.ui.views.HorizontalCollectionView;

/**
 * View binding built by ViewBindingDispatcher.kt, which checks the layout's views by id.
 */
public final class DisruptionsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton doneBtnView;
    public final ComposeView listComposeView;
    public final MaterialToolbar materialToolbarView;
    public final HorizontalCollectionView filtersRecyclerView;

    /**
     * Stores the five references as passed, with no null checks.
     */
    public DisruptionsBinding(ConstraintLayout root, MaterialButton doneBtnView, ComposeView listComposeView, MaterialToolbar materialToolbarView, HorizontalCollectionView filtersRecyclerView) {
        this.root = root;
        this.doneBtnView = doneBtnView;
        this.listComposeView = listComposeView;
        this.materialToolbarView = materialToolbarView;
        this.filtersRecyclerView = filtersRecyclerView;
    }

    /**
     * Returns the root given at construction, typed as ConstraintLayout to spare callers a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
