/*
 * Holds the three views of the operator list content layout, a list, an inline error and a
 * progress bar, under its LinearLayout root. inflate creates the layout and passes its root to
 * bind. bind finds each child by id and builds the binding. bind can also take a root inflated
 * elsewhere, and stops with an exception naming the first of the three ids it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.R;
import travel.nornerio.app.ui.views.InlineErrorView;

/** View binding of layout fragment_purchase_operator_list_content, written in the style of the generated bindings: one field a view id. */
public final class FragmentPurchaseOperatorListContentBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final InlineErrorView errorView;

    public final ProgressBar progressBar;

    public FragmentPurchaseOperatorListContentBinding(LinearLayout rootView, RecyclerView recyclerView, InlineErrorView errorView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no parent params and the caller
     * places the root itself.
     */
    public static FragmentPurchaseOperatorListContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseOperatorListContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches afterwards with addView, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_purchase_operator_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseOperatorListContentBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view just tried, so
        // the message below names the first missing view. For example, if only the list is found,
        // the message names errorView and the progress bar is never looked up.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.errorView;
            InlineErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new FragmentPurchaseOperatorListContentBinding((LinearLayout) rootView, recyclerView, errorView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
