/*
 * Wraps an inflated fragment_arrivals tree so callers reach its RecyclerView and ProgressBar
 * through typed fields instead of id lookups. Either inflate overload builds the tree and hands it
 * to bind, which resolves each required child and throws if one is absent, so every instance holds
 * non-null views.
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

/** View binding of layout fragment_arrivals, written in the style of the generated bindings: one field a view id. */
public final class FragmentArrivalsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public FragmentArrivalsBinding(LinearLayout rootView, RecyclerView recyclerView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentArrivalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The one-argument overload passes null
     * with false, so it never attaches.
     */
    public static FragmentArrivalsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. The manual
        // addView below runs before bind, so a bind failure leaves the view attached.
        View root = inflater.inflate(R.layout.fragment_arrivals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArrivalsBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this block past the return and leaves id set to the view
        // that was missing. For example, a layout lacking progressBar leaves id at
        // R.id.progressBar.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root is a LinearLayout.
            return new FragmentArrivalsBinding((LinearLayout) rootView, recyclerView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
