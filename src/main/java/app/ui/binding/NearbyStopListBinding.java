/*
 * Keeps typed references to a nearby-stop list layout's root, list, progress bar and inline error
 * view, so code reaches them as fields instead of looking them up by id.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * Holds a ConstraintLayout root and its recyclerView, progressBar, errorView, as app.lambdas.LambdaDispatcher binds them.
 */
public final class NearbyStopListBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialProgressBar progressBar;
    public final InlineErrorView errorView;

    /**
     * Stores each argument as given, with no null checks; the fields are final, so one binding
     * stays tied to one layout instance.
     */
    public NearbyStopListBinding(ConstraintLayout rootView, RecyclerView recyclerView, MaterialProgressBar progressBar, InlineErrorView errorView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.errorView = errorView;
    }

    /**
     * Returns the root typed only as View; callers needing it as a ConstraintLayout read the
     * rootView field instead.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
