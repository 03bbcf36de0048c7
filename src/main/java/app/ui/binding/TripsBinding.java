/*
 * Holds five views of a layout rooted in a ConstraintLayout: an InlineErrorView, a progress bar, a
 * RecyclerView and a TabLayout. The constructor fills the public fields, which never change after
 * that, and getRoot returns the root with its concrete type.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by ViewSetupLambda.kt, which checks the layout's views by id.
 */
public final class TripsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final InlineErrorView destinationGroup;
    public final MaterialProgressBar loading;
    public final RecyclerView resultsRecyclerView;
    public final TabLayout tabs;

    /**
     * Stores each argument as given, with no null checks, so any lookup by id has to happen before
     * this constructor is called.
     */
    public TripsBinding(ConstraintLayout root, InlineErrorView destinationGroup, MaterialProgressBar loading, RecyclerView resultsRecyclerView, TabLayout tabs) {
        this.root = root;
        this.destinationGroup = destinationGroup;
        this.loading = loading;
        this.resultsRecyclerView = resultsRecyclerView;
        this.tabs = tabs;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Returning ConstraintLayout instead of View is a covariant override of
        // ViewBinding.getRoot, so callers need no cast.
        return root;
    }
}
