/*
 * Keeps references to the favourites list, inline error view and progress view of one inflated
 * favourite-stop list layout. Both inflate overloads build the view tree and pass it to bind,
 * which finds every required child and builds the holder. bind alone also serves a root that was
 * inflated elsewhere.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.ticketless.app.R;

/** View binding of layout fragment_favourite_stop_list, written in the style of the generated bindings: one field a view id. */
public final class FragmentFavouriteStopListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerFavourites;

    public final InlineErrorView errorView;

    public final View progressBar;

    public FragmentFavouriteStopListBinding(LinearLayout rootView, RecyclerView recyclerFavourites, InlineErrorView errorView, View progressBar) {
        this.rootView = rootView;
        this.recyclerFavourites = recyclerFavourites;
        this.errorView = errorView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static FragmentFavouriteStopListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFavouriteStopListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the addView below does any attaching; with
        // attachToParent true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_favourite_stop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFavouriteStopListBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view; with the
        // list and error view found but no progress bar, id is R.id.progressBar.
        missingId: {
            id = R.id.recyclerFavourites;
            RecyclerView recyclerFavourites = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFavourites == null) {
                break missingId;
            }
            id = R.id.errorView;
            InlineErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new FragmentFavouriteStopListBinding((LinearLayout) rootView, recyclerFavourites, errorView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
