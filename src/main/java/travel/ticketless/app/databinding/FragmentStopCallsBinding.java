/*
 * Binds the views of the fragment_stop_calls layout to typed fields: a progress bar and a list
 * under a LinearLayout root. inflate creates the layout and hands its root to bind, and bind can
 * also be called on a root that is already inflated. bind returns a binding only when both ids are
 * found and otherwise throws, naming the id that was missing.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_stop_calls, written in the style of the generated bindings: one field a view id. */
public final class FragmentStopCallsBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout, so any other root
     * class fails at that cast.
     */
    private final LinearLayout rootView;

    public final ProgressBar progressStopCalls;

    public final RecyclerView recyclerView;

    public FragmentStopCallsBinding(LinearLayout rootView, ProgressBar progressStopCalls, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressStopCalls = progressStopCalls;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentStopCallsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStopCallsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the new root rather than parent;
        // parent only supplies layout params unless attachToParent asks addView to attach the
        // view.
        View root = inflater.inflate(R.layout.fragment_stop_calls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStopCallsBinding bind(View rootView) {
        int id;
        // Either failed lookup breaks out of this block to the throw below, with id holding the id
        // that was being looked up.
        missingId: {
            id = R.id.progressStopCalls;
            // The progress bar is looked up before the list, so when both are missing the message
            // names progressStopCalls.
            ProgressBar progressStopCalls = ViewBindings.findChildViewById(rootView, id);
            if (progressStopCalls == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FragmentStopCallsBinding((LinearLayout) rootView, progressStopCalls, recyclerView);
        }
        // Example: if recyclerView is absent, id is R.id.recyclerView at this point, and its
        // resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
