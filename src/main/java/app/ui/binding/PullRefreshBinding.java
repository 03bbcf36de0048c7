/*
 * Binds a ConstraintLayout holding an image, a RecyclerView, a title text and a pull-to-refresh
 * view, all four required and all kept as fields. bind looks them up in that order and stops at
 * the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.ViewFinder;

import travel.nornerio.app.ui.views.PullToRefreshView;

import androidx.viewbinding.ViewBinding;

public final class PullRefreshBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final RecyclerView list;

    public final TextView title;

    public final PullToRefreshView refresh;

    public PullRefreshBinding(final ConstraintLayout rootView,
                              final ImageView imageView,
                              final RecyclerView recyclerView,
                              final TextView textView,
                              final PullToRefreshView refreshView) {
        this.root = rootView;
        this.image = imageView;
        this.list = recyclerView;
        this.title = textView;
        this.refresh = refreshView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static PullRefreshBinding bind(final View rootView) {

        // The cast comes first, so a root of another type throws ClassCastException before any
        // child is looked up.
        final ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
        // id is advanced before each lookup, so the message names exactly the missing child; for
        // example, a found image and list with no TextView reports the third ID.
        int id = 2131362504;
        final ImageView imageView = (ImageView)ViewFinder.findChildViewById(rootView, 2131362504);
        if (imageView != null) {
            id = 2131362661;
            final RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(rootView, 2131362661);
            if (recyclerView != null) {
                id = 2131363333;
                final TextView textView = (TextView)ViewFinder.findChildViewById(rootView, 2131363333);
                if (textView != null) {
                    id = 2131363458;
                    final PullToRefreshView refreshView = (PullToRefreshView)ViewFinder.findChildViewById(rootView, 2131363458);
                    if (refreshView != null) {
                        return new PullRefreshBinding(constraintLayout, imageView, recyclerView, textView, refreshView);
                    }
                }
            }
        }
        // The NullPointerException carries the resource name of that ID, resolved from the root
        // view's resources.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
