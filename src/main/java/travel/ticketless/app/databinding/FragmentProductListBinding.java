/*
 * Binds fragment_product_list. bind requires a RecyclerView, a ChipGroup and an InlineErrorView
 * and builds the holder from them. Four getters give views under other names. Three return stored
 * fields, while getProgressProductList searches the root again on each call, so bind never checks
 * the progress bar.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.ticketless.app.R;

/** View binding of layout fragment_product_list, written in the style of the generated bindings: one field a view id. */
public final class FragmentProductListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * Typed as ChipGroup here, though getGroupFilters hands it out as a plain View.
     */
    public final ChipGroup chipGroupProductFilters;

    public final InlineErrorView errorState;

    public FragmentProductListBinding(LinearLayout rootView, RecyclerView recyclerView, ChipGroup chipGroupProductFilters, InlineErrorView errorState) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.chipGroupProductFilters = chipGroupProductFilters;
        this.errorState = errorState;
    }

    /** The product list (the recycler view). */
    public RecyclerView getListProducts() {
        return recyclerView;
    }

    /** The filter chips' group. */
    public View getGroupFilters() {
        return chipGroupProductFilters;
    }

    /** The error container shown when no products are listed. */
    public InlineErrorView getContainerErrorProducts() {
        return errorState;
    }

    /** The progress shown while the products load. */
    public android.widget.ProgressBar getProgressProductList() {
        // Looked up at call time with findViewById, which returns null when no view under the root
        // has this id. Each call repeats the search.
        return rootView.findViewById(R.id.progressProductList);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. The root is attached by addView below when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only three ids are verified here. progressProductList is not verified, which fits its lookup
     * on demand in getProgressProductList.
     */
    public static FragmentProductListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Checked after recyclerView. If both are absent, the message names recyclerView
            // because its break comes first.
            id = R.id.chipGroupProductFilters;
            ChipGroup chipGroupProductFilters = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupProductFilters == null) {
                break missingId;
            }
            id = R.id.errorState;
            InlineErrorView errorState = ViewBindings.findChildViewById(rootView, id);
            if (errorState == null) {
                break missingId;
            }
            return new FragmentProductListBinding((LinearLayout) rootView, recyclerView, chipGroupProductFilters, errorState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
