/*
 * Binds an agency list screen: a RecyclerView for the agencies, a search toolbar, an inline error
 * view and a progress bar, all held beside their ConstraintLayout root.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.ui.views.SearchToolbarView;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class AgenciesBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final InlineErrorView errorView;
    public final MaterialProgressBar progressiveIndicator;
    public final RecyclerView recyclerView;
    public final SearchToolbarView searchToolbarView;

    /**
     * Parameters are positional, but all five have different types, so passing them in the wrong
     * order fails at compile time instead of binding the wrong view.
     */
    public AgenciesBinding(ConstraintLayout root, InlineErrorView errorView, MaterialProgressBar progressiveIndicator, RecyclerView recyclerView, SearchToolbarView searchToolbarView) {
        this.root = root;
        this.errorView = errorView;
        this.progressiveIndicator = progressiveIndicator;
        this.recyclerView = recyclerView;
        this.searchToolbarView = searchToolbarView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
