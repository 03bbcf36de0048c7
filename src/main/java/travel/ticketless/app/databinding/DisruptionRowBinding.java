/*
 * Binds layout disruption_row, whose views are inflated straight into a caller-supplied parent
 * instead of under a root of their own. inflate adds them to parent and then binds against parent
 * itself. As a result, getRoot returns that parent, and the four id lookups search the whole of
 * parent rather than only the row's views.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout disruption_row, written in the style of the generated bindings: one field a view id. */
public final class DisruptionRowBinding implements ViewBinding {

    /**
     * Typed as View rather than a layout class, because the root is whatever parent inflate
     * received.
     */
    private final View rootView;

    public final ImageView label;

    public final TextView second;

    public final TextView third;

    public final ImageView fourth;

    public DisruptionRowBinding(View rootView, ImageView label, TextView second, TextView third, ImageView fourth) {
        this.rootView = rootView;
        this.label = label;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because it becomes both the inflation target and the root handed to bind.
     * A null parent is rejected up front with a NullPointerException whose message is "parent".
     */
    public static DisruptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the layout's views to parent, since parent is
        // non-null at this point.
        inflater.inflate(R.layout.disruption_row, parent);
        return bind(parent);
    }

    public static DisruptionRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            ImageView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.second;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }
            id = R.id.third;
            TextView third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }
            id = R.id.fourth;
            ImageView fourth = ViewBindings.findChildViewById(rootView, id);
            if (fourth == null) {
                break missingId;
            }
            return new DisruptionRowBinding((View) rootView, label, second, third, fourth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
