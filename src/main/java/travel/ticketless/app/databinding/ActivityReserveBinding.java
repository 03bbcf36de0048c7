/*
 * Gives typed access to the views of layout activity_reserve. inflate builds the view tree and
 * passes its root to bind, which looks up the toolbar, the nav host container and the title text
 * by id and wraps them with the root in one immutable object. If a view is absent, bind throws a
 * NullPointerException naming the first id it could not find, so a binding returned by bind holds
 * no null view.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout activity_reserve, written in the style of the generated bindings: one field a view id. */
public final class ActivityReserveBinding implements ViewBinding {

    /**
     * Declared as LinearLayout because bind casts the root to that type; getRoot hands back this
     * same object.
     */
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final FrameLayout navHostContainer;

    public final TextView toolbarTitle;

    public ActivityReserveBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout navHostContainer, TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.navHostContainer = navHostContainer;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityReserveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout params. The
     * view is added afterwards when attachToParent is true, and then parent must be non-null or
     * addView throws.
     */
    public static ActivityReserveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reserve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReserveBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view. For
        // example, if toolbar is found but navHostContainer is not, id holds R.id.navHostContainer
        // and the exception names that resource.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.navHostContainer;
            FrameLayout navHostContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainer == null) {
                break missingId;
            }
            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            return new ActivityReserveBinding((LinearLayout) rootView, toolbar, navHostContainer, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
