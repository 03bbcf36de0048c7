/*
 * Binds a route results layout: an inline error view, a loading progress bar and a results
 * recycler list inside a FrameLayout root.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by ViewSetupLambda.kt, which checks the layout's views by id.
 */
public final class RouteBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    /**
     * Holds an InlineErrorView, so only that view's API is available through this field.
     */
    public final InlineErrorView destinationGroup;
    public final MaterialProgressBar loading;
    public final RecyclerView resultsRecyclerView;

    public RouteBinding(FrameLayout root, InlineErrorView destinationGroup, MaterialProgressBar loading, RecyclerView resultsRecyclerView) {
        this.root = root;
        this.destinationGroup = destinationGroup;
        this.loading = loading;
        this.resultsRecyclerView = resultsRecyclerView;
    }

    /**
     * Narrowed to FrameLayout; it returns the same object as the root field.
     */
    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
