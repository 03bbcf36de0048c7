package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_search_results, written in the style of the generated bindings: one field a view id. */
public final class FragmentSearchResultsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final View containerIdle;

    public final View errorView;

    public FragmentSearchResultsBinding(LinearLayout rootView, RecyclerView recyclerView, View containerIdle, View errorView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.containerIdle = containerIdle;
        this.errorView = errorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchResultsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.containerIdle;
            View containerIdle = ViewBindings.findChildViewById(rootView, id);
            if (containerIdle == null) {
                break missingId;
            }
            id = R.id.errorView;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            return new FragmentSearchResultsBinding((LinearLayout) rootView, recyclerView, containerIdle, errorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
