package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class SearchHistoryBinding implements androidx.viewbinding.ViewBinding {

    /** The list under the name the search history screen reads. */
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final InlineErrorView errorView;
    public final RecyclerView list;
    /** The list and the error view under the layout's own names (recycler_search_history, error_view_history). */
    public final RecyclerView recyclerSearchHistory;
    public final InlineErrorView errorViewHistory;

    public SearchHistoryBinding(ConstraintLayout root, InlineErrorView errorView, RecyclerView list) {
        this.root = root;
        this.errorView = errorView;
        this.list = list;
        this.recyclerView = list;
        this.recyclerSearchHistory = list;
        this.errorViewHistory = errorView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
