/*
 * Binds the fragment_journey_planner_select_node layout: a LinearLayout root with the
 * current-location button, progress bar, node list, text field and its input layout, toolbar, idle
 * container and inline error view. inflate hands off to bind, which looks up all eight views and
 * fails as a whole if any one of them is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.R;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout fragment_journey_planner_select_node, written in the style of the generated bindings: one field a view id. */
public final class FragmentJourneyPlannerSelectNodeBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * This field, progressBar and containerIdle are typed only as View, so any view class under
     * their ids binds.
     */
    public final View buttonCurrentLocation;

    public final View progressBar;

    public final RecyclerView listNodes;

    public final TextView editText;

    public final MaterialToolbar toolbar;

    public final View containerIdle;

    public final InlineErrorView errorView;

    public final TextInputLayout inputLayout;

    public FragmentJourneyPlannerSelectNodeBinding(LinearLayout rootView, View buttonCurrentLocation, View progressBar, RecyclerView listNodes, TextView editText, MaterialToolbar toolbar, View containerIdle, InlineErrorView errorView, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.buttonCurrentLocation = buttonCurrentLocation;
        this.progressBar = progressBar;
        this.listNodes = listNodes;
        this.editText = editText;
        this.toolbar = toolbar;
        this.containerIdle = containerIdle;
        this.errorView = errorView;
        this.inputLayout = inputLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and without attaching.
     */
    public static FragmentJourneyPlannerSelectNodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJourneyPlannerSelectNodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still gives the root the parent's layout
        // params. Attaching then happens only on request, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_journey_planner_select_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJourneyPlannerSelectNodeBinding bind(View rootView) {
        // id is set before each lookup, so after a break it names the first view that was not
        // found.
        int id;
        // Lookups run in field order and stop at the first miss. For example, with no toolbar,
        // editText and the views before it are found, containerIdle and the later views are never
        // looked up, and the message names the toolbar id.
        missingId: {
            id = R.id.buttonCurrentLocation;
            // findChildViewById searches the root's children and their descendants, so the root's
            // own id never matches.
            View buttonCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (buttonCurrentLocation == null) {
                break missingId;
            }
            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.listNodes;
            RecyclerView listNodes = ViewBindings.findChildViewById(rootView, id);
            if (listNodes == null) {
                break missingId;
            }
            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.containerIdle;
            View containerIdle = ViewBindings.findChildViewById(rootView, id);
            if (containerIdle == null) {
                break missingId;
            }
            id = R.id.errorView;
            InlineErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentJourneyPlannerSelectNodeBinding((LinearLayout) rootView, buttonCurrentLocation, progressBar, listNodes, editText, toolbar, containerIdle, errorView, inputLayout);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
