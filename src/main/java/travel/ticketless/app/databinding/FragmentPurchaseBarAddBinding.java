/*
 * Binds fragment_purchase_bar_add, a LinearLayout root with one required MaterialButton. inflate
 * creates the tree, and bind either finds the button or throws with its resource name.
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

/** View binding of layout fragment_purchase_bar_add, written in the style of the generated bindings: one field a view id. */
public final class FragmentPurchaseBarAddBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Non-null after bind, and the only child view exposed.
     */
    public final MaterialButton purchaseBarAddPaymentButton;

    public FragmentPurchaseBarAddBinding(LinearLayout rootView, MaterialButton purchaseBarAddPaymentButton) {
        this.rootView = rootView;
        this.purchaseBarAddPaymentButton = purchaseBarAddPaymentButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchaseBarAddBinding inflate(LayoutInflater inflater) {
        // Without a parent, the layout_ attributes on the root are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseBarAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false, so bind gets the
        // LinearLayout even when a parent is supplied.
        View root = inflater.inflate(R.layout.fragment_purchase_bar_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseBarAddBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.purchaseBarAddPaymentButton;
            MaterialButton purchaseBarAddPaymentButton = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view under the root had this id. The break skips the
            // constructor and leads to the exception.
            if (purchaseBarAddPaymentButton == null) {
                break missingId;
            }
            // A root of any other class throws ClassCastException here.
            return new FragmentPurchaseBarAddBinding((LinearLayout) rootView, purchaseBarAddPaymentButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
