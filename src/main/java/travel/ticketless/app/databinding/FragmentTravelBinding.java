/*
 * Binds the fragment_travel layout: a LinearLayout root whose one required descendant is found by
 * R.id.main_navigator. inflate builds the tree and defers to bind, which throws
 * NullPointerException naming the id if that view is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/**
 * View binding of layout fragment_travel, written in the style of the generated bindings: one field a view id.
 * {@link #second} is the tab's NavHostFragment container, R.id.main_navigator (the id MainNavigator finds it by).
 */
public final class FragmentTravelBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View second;

    public FragmentTravelBinding(LinearLayout rootView, View second) {
        this.rootView = rootView;
        this.second = second;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTravelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTravelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root stays the returned view; the manual addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_travel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTravelBinding bind(View rootView) {
        int id;
        // The labeled block lets every missing-view case jump to one shared throw. With a single
        // lookup here, the message can only name main_navigator.
        missingId: {
            id = R.id.main_navigator;
            View second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentTravelBinding((LinearLayout) rootView, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
