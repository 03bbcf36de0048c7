/*
 * Keeps a reservations list layout's image, recycler list, progress bar and text under a
 * ConstraintLayout root as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds a ConstraintLayout root and its imageView, recyclerView, progressBar, textView, as app.lambdas.LambdaDispatcher binds them.
 */
public final class ReservationsListBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final MaterialProgressBar progressBar;
    public final TextView textView;

    /**
     * Stores arguments exactly as given; nothing here checks for null or inflates views.
     */
    public ReservationsListBinding(ConstraintLayout rootView, ImageView imageView, RecyclerView recyclerView, MaterialProgressBar progressBar, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    /**
     * Declared to return View, so the typed ConstraintLayout is reached through rootView instead.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
