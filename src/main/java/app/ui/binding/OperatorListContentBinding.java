/*
 * Binds a FrameLayout holding an operator list's content: an inline error view, a progress
 * indicator and a recycler view, kept as final fields set once in the constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class OperatorListContentBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final InlineErrorView errorView;
    public final MaterialProgressBar progressiveIndicator;
    public final RecyclerView recyclerView;

    public OperatorListContentBinding(FrameLayout root, InlineErrorView errorView, MaterialProgressBar progressiveIndicator, RecyclerView recyclerView) {
        this.root = root;
        this.errorView = errorView;
        this.progressiveIndicator = progressiveIndicator;
        this.recyclerView = recyclerView;
    }

    /**
     * Narrowed to FrameLayout, so the root comes back typed without casting; it is the same object
     * as the root field.
     */
    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
