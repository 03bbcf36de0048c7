/*
 * Binds a checkout screen layout: a ConstraintLayout root with a progress bar, an inline error
 * view, a fragment container for the segment header and a RecyclerView.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by ModuleLambda.kt, which checks the layout's views by id.
 */
public final class CheckoutBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialProgressBar progressBar;
    public final InlineErrorView err;
    public final FragmentContainerView segmentHeader;
    /**
     * The RecyclerView is the field called container, while the FragmentContainerView is
     * segmentHeader, so the field names do not follow the view types.
     */
    public final RecyclerView container;

    public CheckoutBinding(ConstraintLayout root, MaterialProgressBar progressBar, InlineErrorView err, FragmentContainerView segmentHeader, RecyclerView container) {
        this.root = root;
        this.progressBar = progressBar;
        this.err = err;
        this.segmentHeader = segmentHeader;
        this.container = container;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
