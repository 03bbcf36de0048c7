package app.ui.binding;

import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class SearchResultsBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final FragmentContainerView container;
    public final InlineErrorView errorView;
    public final RecyclerView list;

    public SearchResultsBinding(FrameLayout root, FragmentContainerView container, InlineErrorView errorView, RecyclerView list) {
        this.root = root;
        this.container = container;
        this.errorView = errorView;
        this.list = list;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
