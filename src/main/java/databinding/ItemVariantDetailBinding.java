/*
 * Binds the title and body text views of the variant detail row layout under its LinearLayout
 * root. inflate creates the layout detached and hands the root to bind. bind finds both views by
 * id, or throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.R;

/** View binding of layout item_variant_detail, written in the style of the generated bindings: one field a view id. */
public final class ItemVariantDetailBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView variantDetailTitle;

    public final TextView variantDetailBody;

    public ItemVariantDetailBinding(LinearLayout rootView, TextView variantDetailTitle, TextView variantDetailBody) {
        this.rootView = rootView;
        this.variantDetailTitle = variantDetailTitle;
        this.variantDetailBody = variantDetailBody;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes get no parent params; the caller adds and
     * places the root itself.
     */
    public static ItemVariantDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is attached with addView
     * after inflating.
     */
    public static ItemVariantDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_variant_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVariantDetailBinding bind(View rootView) {
        int id;
        // A null lookup breaks out with id naming that view. For example, when the title is
        // missing, the message names variant_detail_title and the body is never looked up.
        missingId: {
            id = R.id.variant_detail_title;
            TextView variantDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (variantDetailTitle == null) {
                break missingId;
            }
            id = R.id.variant_detail_body;
            TextView variantDetailBody = ViewBindings.findChildViewById(rootView, id);
            if (variantDetailBody == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemVariantDetailBinding((LinearLayout) rootView, variantDetailTitle, variantDetailBody);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
