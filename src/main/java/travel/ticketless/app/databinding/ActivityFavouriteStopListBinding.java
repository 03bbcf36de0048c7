/*
 * Wraps the activity_favourite_stop_list layout, exposing its root LinearLayout and its
 * MaterialToolbar. inflate calls the layout inflater without attaching, adds the root to parent
 * only when attachToParent is set, then binds. bind finds the toolbar once; a missing one raises
 * NullPointerException with its resource name.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import travel.ticketless.app.R;

/** View binding of layout activity_favourite_stop_list, written in the style of the generated bindings: one field a view id. */
public final class ActivityFavouriteStopListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public ActivityFavouriteStopListBinding(LinearLayout rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFavouriteStopListBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent leaves the root with default layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityFavouriteStopListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_favourite_stop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFavouriteStopListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            // The generic lookup casts to MaterialToolbar, so a view with this id of another class
            // throws ClassCastException here.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityFavouriteStopListBinding((LinearLayout) rootView, toolbar);
        }
        // getResourceName yields the package:id/name form shown in the message, for example ending
        // in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
