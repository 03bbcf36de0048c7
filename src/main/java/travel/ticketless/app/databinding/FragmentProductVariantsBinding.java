/*
 * Binds fragment_product_variants, whose only required child is one RecyclerView. The constructor
 * stores that list under three field names and the root under two. Every alias is therefore the
 * same instance as list or rootView, and a change made through one shows through all of them.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_product_variants, written in the style of the generated bindings: one field a view id. */
public final class FragmentProductVariantsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The field that bind fills directly. The constructor assigns this same object to recyclerView
     * and variantsList.
     */
    public final RecyclerView list;

    /** The list under the name VariantEventHandler reads. */
    public final RecyclerView recyclerView;

    /** The list under the name DispatchRunnable kind 26 scrolls. */
    public final RecyclerView variantsList;

    /** The root, where the list's expand transitions run. */
    public final LinearLayout container;

    /**
     * The aliases are set here and nowhere else. Because they are final, they always refer to the
     * same instances as list and rootView.
     */
    public FragmentProductVariantsBinding(LinearLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
        this.recyclerView = list;
        this.variantsList = list;
        this.container = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductVariantsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductVariantsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_variants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductVariantsBinding bind(View rootView) {
        int id;
        missingId: {
            // The only lookup. A layout without this id fails with the id's resource name in the
            // message.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            // All four public view fields come from these two arguments, so one lookup plus the
            // root cast is enough to build the binding.
            return new FragmentProductVariantsBinding((LinearLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
