/*
 * Binds the views of the fragment_saved_places layout to typed fields: a toolbar, a list and an
 * error view under a LinearLayout root. inflate creates the layout and passes its root to bind;
 * bind can also be given a root that is already inflated. bind resolves the three ids in order and
 * builds the binding only when all are present, otherwise it throws an exception naming the first
 * absent id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import travel.ticketless.app.R;

/** View binding of layout fragment_saved_places, written in the style of the generated bindings: one field a view id. */
public final class FragmentSavedPlacesBinding implements ViewBinding {

    /**
     * Root view exposed by getRoot; bind casts its argument to LinearLayout, so another root class
     * fails at that cast.
     */
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final RecyclerView recyclerView;

    public final View errorView;

    public FragmentSavedPlacesBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView recyclerView, View errorView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSavedPlacesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSavedPlacesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root rather than parent;
        // attaching, when requested, is done by the addView that follows.
        View root = inflater.inflate(R.layout.fragment_saved_places, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSavedPlacesBinding bind(View rootView) {
        int id;
        // Any null lookup breaks to the end of this block, where id holds the id that could not be
        // found.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.errorView;
            // errorView is typed as a plain View, so a view of any class with this id is accepted,
            // whereas the typed lookups above fail with a ClassCastException if the view found has
            // another class.
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            return new FragmentSavedPlacesBinding((LinearLayout) rootView, toolbar, recyclerView, errorView);
        }
        // Example: with no toolbar in the layout, the first lookup fails, id stays R.id.toolbar,
        // and the message reports that id by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
