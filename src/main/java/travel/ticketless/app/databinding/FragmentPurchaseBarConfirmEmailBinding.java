/*
 * Inflates or binds the fragment_purchase_bar_confirm_email layout and exposes its verify-email
 * button next to the LinearLayout root. Callers either let inflate build the views or hand an
 * already inflated view to bind. Both paths end in the same lookup, and in the same failure when
 * the button is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;

/** View binding of layout fragment_purchase_bar_confirm_email, written in the style of the generated bindings: one field a view id. */
public final class FragmentPurchaseBarConfirmEmailBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton purchaseBarVerifyEmailButton;

    public FragmentPurchaseBarConfirmEmailBinding(LinearLayout rootView, MaterialButton purchaseBarVerifyEmailButton) {
        this.rootView = rootView;
        this.purchaseBarVerifyEmailButton = purchaseBarVerifyEmailButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchaseBarConfirmEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseBarConfirmEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_purchase_bar_confirm_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseBarConfirmEmailBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the throw below, skipping the
        // return. The label and the later String variable can share a name because Java keeps
        // labels in their own namespace.
        missingId: {
            id = R.id.purchaseBarVerifyEmailButton;
            MaterialButton purchaseBarVerifyEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBarVerifyEmailButton == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new FragmentPurchaseBarConfirmEmailBinding((LinearLayout) rootView, purchaseBarVerifyEmailButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
