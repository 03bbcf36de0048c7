/*
 * Exposes the fragment_payment_definitions views: a RecyclerView, a ProgressBar, a list container
 * and an InlineErrorView, all required. inflate creates the tree, then bind looks up each id in
 * the order recyclerView, progress bar, list, error view. The first one not found ends binding
 * with an exception that names it.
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
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.ticketless.app.R;

/** View binding of layout fragment_payment_definitions, written in the style of the generated bindings: one field a view id. */
public final class FragmentPaymentDefinitionsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Non-null after bind, like the other three view fields.
     */
    public final RecyclerView recyclerView;

    public final ProgressBar paymentDefinitionsProgressBar;

    /**
     * Typed as View, so bind accepts any widget class under this id.
     */
    public final View paymentDefinitionsList;

    public final InlineErrorView errorView;

    public FragmentPaymentDefinitionsBinding(LinearLayout rootView, RecyclerView recyclerView, ProgressBar paymentDefinitionsProgressBar, View paymentDefinitionsList, InlineErrorView errorView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.paymentDefinitionsProgressBar = paymentDefinitionsProgressBar;
        this.paymentDefinitionsList = paymentDefinitionsList;
        this.errorView = errorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentDefinitionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the caller must add the root to a parent itself. With true,
     * parent must be non-null.
     */
    public static FragmentPaymentDefinitionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_definitions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentDefinitionsBinding bind(View rootView) {
        int id;
        missingId: {
            // Each id is assigned before its lookup so the shared error path below can name it.
            // For example, if only errorView is absent, the three earlier lookups succeed and the
            // message names errorView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.paymentDefinitionsProgressBar;
            ProgressBar paymentDefinitionsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (paymentDefinitionsProgressBar == null) {
                break missingId;
            }
            id = R.id.paymentDefinitionsList;
            View paymentDefinitionsList = ViewBindings.findChildViewById(rootView, id);
            if (paymentDefinitionsList == null) {
                break missingId;
            }
            id = R.id.errorView;
            // The generic lookup takes its type from this assignment. A view of another class
            // under errorView would raise ClassCastException here, not the missing-view error.
            InlineErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            return new FragmentPaymentDefinitionsBinding((LinearLayout) rootView, recyclerView, paymentDefinitionsProgressBar, paymentDefinitionsList, errorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
