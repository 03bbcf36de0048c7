/*
 * Gives typed access to the eight views of layout activity_stop_calls under a LinearLayout root: a
 * toolbar, the route name and destination, a ComposeView, a progress bar and three views held only
 * as plain View. inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks the views up in a fixed order and stops at the first one that is absent. A
 * binding returned by bind is immutable and holds no null view.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import travel.nornerio.app.ui.views.RouteLozengeView;
import travel.ticketless.app.R;

/** View binding of layout activity_stop_calls, written in the style of the generated bindings: one field a view id. */
public final class ActivityStopCallsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialToolbar stopCallsToolbar;

    public final RouteLozengeView routeName;

    public final TextView routeDestination;

    public final ComposeView compose;

    /**
     * mrec, stopCallsComponentGroup and containerSaveButton are typed as View, so callers must
     * cast them to reach any subclass behaviour.
     */
    public final View mrec;

    public final View stopCallsComponentGroup;

    public final ProgressBar stopCallsProgressBar;

    public final View containerSaveButton;

    public ActivityStopCallsBinding(LinearLayout rootView, MaterialToolbar stopCallsToolbar, RouteLozengeView routeName, TextView routeDestination, ComposeView compose, View mrec, View stopCallsComponentGroup, ProgressBar stopCallsProgressBar, View containerSaveButton) {
        this.rootView = rootView;
        this.stopCallsToolbar = stopCallsToolbar;
        this.routeName = routeName;
        this.routeDestination = routeDestination;
        this.compose = compose;
        this.mrec = mrec;
        this.stopCallsComponentGroup = stopCallsComponentGroup;
        this.stopCallsProgressBar = stopCallsProgressBar;
        this.containerSaveButton = containerSaveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStopCallsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets parent supply layout params without adding the view.
     * addView follows only when attachToParent is true, so a null parent with attachToParent true
     * fails there.
     */
    public static ActivityStopCallsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_stop_calls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStopCallsBinding bind(View rootView) {
        int id;
        // Lookups run in field order, and each null breaks to the error path with id naming the
        // missing view. If stopCallsToolbar and routeName exist but routeDestination does not, the
        // exception reports the resource name for R.id.routeDestination and no later id is
        // checked.
        missingId: {
            id = R.id.stopCallsToolbar;
            MaterialToolbar stopCallsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (stopCallsToolbar == null) {
                break missingId;
            }
            id = R.id.routeName;
            RouteLozengeView routeName = ViewBindings.findChildViewById(rootView, id);
            if (routeName == null) {
                break missingId;
            }
            id = R.id.routeDestination;
            TextView routeDestination = ViewBindings.findChildViewById(rootView, id);
            if (routeDestination == null) {
                break missingId;
            }
            id = R.id.compose;
            ComposeView compose = ViewBindings.findChildViewById(rootView, id);
            if (compose == null) {
                break missingId;
            }
            id = R.id.mrec;
            View mrec = ViewBindings.findChildViewById(rootView, id);
            if (mrec == null) {
                break missingId;
            }
            id = R.id.stopCallsComponentGroup;
            View stopCallsComponentGroup = ViewBindings.findChildViewById(rootView, id);
            if (stopCallsComponentGroup == null) {
                break missingId;
            }
            id = R.id.stopCallsProgressBar;
            ProgressBar stopCallsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (stopCallsProgressBar == null) {
                break missingId;
            }
            id = R.id.containerSaveButton;
            View containerSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (containerSaveButton == null) {
                break missingId;
            }
            return new ActivityStopCallsBinding((LinearLayout) rootView, stopCallsToolbar, routeName, routeDestination, compose, mrec, stopCallsComponentGroup, stopCallsProgressBar, containerSaveButton);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // id in readable form rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
