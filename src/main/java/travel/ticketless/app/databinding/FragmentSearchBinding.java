/*
 * Binds the views of the fragment_search layout to typed fields: the search bar, a placeholder, a
 * constraint layout and the container that holds the search results, all under a LinearLayout
 * root. inflate creates the layout and passes its root to bind, and bind also accepts a root
 * inflated elsewhere. bind resolves each id in order and returns a binding only when all four
 * views exist; otherwise it throws with the resource name of the first id it could not find.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.ui.views.SearchBarView;
import travel.ticketless.app.R;

/** View binding of layout fragment_search, written in the style of the generated bindings: one field a view id. */
public final class FragmentSearchBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the root it receives to LinearLayout, so a root of any other
     * class fails at that cast.
     */
    private final LinearLayout rootView;

    public final SearchBarView searchView;

    public final View placeholderView;

    public final View constraintLayoutSearch;

    /** The results' NavHostFragment container, R.id.main_navigator_2 (the id MainNavigator.getSearchNavController finds it by). */
    public final View containerSearchResults;

    public FragmentSearchBinding(LinearLayout rootView, SearchBarView searchView, View placeholderView, View constraintLayoutSearch, View containerSearchResults) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.placeholderView = placeholderView;
        this.constraintLayoutSearch = constraintLayoutSearch;
        this.containerSearchResults = containerSearchResults;
    }

    /** The search bar ({@link #searchView}), as the search screen's action names it. */
    public SearchBarView getSearchBar() {
        return searchView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the call returns the layout's own root
        // for bind; parent, when given, still supplies the layout params, and addView attaches the
        // view only on request.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchBinding bind(View rootView) {
        int id;
        // The labeled block gathers every failed lookup at one throw after it; id is updated
        // before each lookup so it always holds the id being looked for.
        missingId: {
            id = R.id.searchView;
            SearchBarView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.placeholderView;
            // placeholderView, constraintLayoutSearch and containerSearchResults are kept as plain
            // View, so these lookups accept a view of any class with the id.
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            id = R.id.constraintLayoutSearch;
            View constraintLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutSearch == null) {
                break missingId;
            }
            // This is the only lookup whose id differs from its field name, so a missing container
            // is reported as main_navigator_2, not as containerSearchResults.
            id = R.id.main_navigator_2;
            View containerSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (containerSearchResults == null) {
                break missingId;
            }
            return new FragmentSearchBinding((LinearLayout) rootView, searchView, placeholderView, constraintLayoutSearch, containerSearchResults);
        }
        // Example: if placeholderView is absent, the searchView lookup has already succeeded, id
        // is R.id.placeholderView, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
