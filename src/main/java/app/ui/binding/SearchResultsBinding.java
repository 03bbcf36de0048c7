package app.ui.binding;

import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class SearchResultsBinding implements androidx.viewbinding.ViewBinding {

    /** The list and idle container under the names the search results screen reads. */
    public final RecyclerView recyclerView;
    public final FragmentContainerView containerIdle;
    public final FrameLayout root;
    public final FragmentContainerView container;
    public final InlineErrorView errorView;
    public final RecyclerView list;

    public SearchResultsBinding(FrameLayout root, FragmentContainerView container, InlineErrorView errorView, RecyclerView list) {
        this.root = root;
        this.container = container;
        this.errorView = errorView;
        this.list = list;
        this.recyclerView = list;
        this.containerIdle = container;
    }

    /** The results list, under the name DispatchAction's kind 19 scrolls. */
    public RecyclerView getResultsList() {
        return list;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
