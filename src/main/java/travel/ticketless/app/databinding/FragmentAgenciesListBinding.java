/*
 * Gives typed access to layout fragment_agencies_list: a search toolbar, the agencies
 * RecyclerView, an inline error view and a loading ProgressBar, all under a LinearLayout root.
 * inflate creates the tree and passes its root to bind, which looks the four views up in that
 * order and wraps them in an immutable binding. If any view is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.ui.views.SearchToolbarView;
import travel.ticketless.app.R;

/** View binding of layout fragment_agencies_list, written in the style of the generated bindings: one field a view id. */
public final class FragmentAgenciesListBinding implements ViewBinding {

    /**
     * Returned by getRoot. Its static type comes from the cast in bind, which fails with
     * ClassCastException for any other root type.
     */
    private final LinearLayout rootView;

    public final SearchToolbarView search;

    public final RecyclerView recyclerAgencies;

    public final InlineErrorView error;

    public final ProgressBar loading;

    public FragmentAgenciesListBinding(LinearLayout rootView, SearchToolbarView search, RecyclerView recyclerAgencies, InlineErrorView error, ProgressBar loading) {
        this.rootView = rootView;
        this.search = search;
        this.recyclerAgencies = recyclerAgencies;
        this.error = error;
        this.loading = loading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static FragmentAgenciesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it after the
     * unattached inflation.
     */
    public static FragmentAgenciesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_agencies_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAgenciesListBinding bind(View rootView) {
        int id;
        // For example, with search and recyclerAgencies present but error absent, the block exits
        // with id at R.id.error, and loading is never looked up.
        missingId: {
            id = R.id.search;
            SearchToolbarView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.recyclerAgencies;
            RecyclerView recyclerAgencies = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAgencies == null) {
                break missingId;
            }
            id = R.id.error;
            InlineErrorView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            return new FragmentAgenciesListBinding((LinearLayout) rootView, search, recyclerAgencies, error, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
