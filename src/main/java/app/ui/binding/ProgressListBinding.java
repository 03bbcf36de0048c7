/*
 * Pairs a recycler list with a progress bar under a ConstraintLayout root, stored as final fields.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding built by LambdaDispatcher.kt, which checks the layout's views by id.
 */
public final class ProgressListBinding implements androidx.viewbinding.ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final MaterialProgressBar progressBar;

    /**
     * No null checks: a null argument stays null in its field until something reads it.
     */
    public ProgressListBinding(androidx.constraintlayout.widget.ConstraintLayout root, RecyclerView recyclerView, MaterialProgressBar progressBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * Returns the root as ConstraintLayout, the same object held in root, so no cast is needed.
     */
    @Override
    public final androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
