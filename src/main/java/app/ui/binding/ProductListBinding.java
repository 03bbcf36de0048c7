/*
 * Keeps a product list layout's chip group, inline error view, Group, recycler list and progress
 * bar, plus the ConstraintLayout root, as final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * Holds a ConstraintLayout root and its chipGroup, errorView, group, recyclerView, progressBar, as app.lambdas.LambdaDispatcher binds them.
 */
public final class ProductListBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final ChipGroup chipGroup;
    public final InlineErrorView errorView;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    public final Group group;
    public final RecyclerView recyclerView;
    public final MaterialProgressBar progressBar;

    /**
     * Parameter order differs from the nearby list bindings: chipGroup and errorView come before
     * the list, and progressBar comes last.
     */
    public ProductListBinding(ConstraintLayout rootView, ChipGroup chipGroup, InlineErrorView errorView, Group group, RecyclerView recyclerView, MaterialProgressBar progressBar) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.errorView = errorView;
        this.group = group;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * Kept as View; use rootView for the ConstraintLayout type.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
