/*
 * Gives typed access to the activity_agency_info layout's root LinearLayout and its adView child.
 * inflate never attaches during inflation; it adds the root to the parent itself when asked and
 * then calls bind. bind looks adView up once and throws NullPointerException naming the id when it
 * is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout activity_agency_info, written in the style of the generated bindings: one field a view id. */
public final class ActivityAgencyInfoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View adView;

    public ActivityAgencyInfoBinding(LinearLayout rootView, View adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAgencyInfoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityAgencyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_agency_info, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAgencyInfoBinding bind(View rootView) {
        int id;
        // The labelled block sends a failed lookup to one error path, where id still holds the
        // missing id.
        missingId: {
            id = R.id.adView;
            View adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAgencyInfoBinding((LinearLayout) rootView, adView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
