/*
 * Gives typed access to the three required views of the fragment_purchase_bar_payment layout: a
 * FrameLayout container for the payment method and two MaterialButtons. bind fetches them one by
 * one in a fixed order and builds the binding only when all three are found. Both inflate
 * overloads create the views and then reuse bind.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;

/** View binding of layout fragment_purchase_bar_payment, written in the style of the generated bindings: one field a view id. */
public final class FragmentPurchaseBarPaymentBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout purchaseBarPaymentMethodContainer;

    public final MaterialButton purchaseBarPaymentMethodButton;

    public final MaterialButton purchaseBarBuyProductButton;

    public FragmentPurchaseBarPaymentBinding(LinearLayout rootView, FrameLayout purchaseBarPaymentMethodContainer, MaterialButton purchaseBarPaymentMethodButton, MaterialButton purchaseBarBuyProductButton) {
        this.rootView = rootView;
        this.purchaseBarPaymentMethodContainer = purchaseBarPaymentMethodContainer;
        this.purchaseBarPaymentMethodButton = purchaseBarPaymentMethodButton;
        this.purchaseBarBuyProductButton = purchaseBarBuyProductButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static FragmentPurchaseBarPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseBarPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_purchase_bar_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseBarPaymentBinding bind(View rootView) {
        // id holds the last id looked up, so after a break it names the first view that was
        // missing.
        int id;
        missingId: {
            id = R.id.purchaseBarPaymentMethodContainer;
            FrameLayout purchaseBarPaymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBarPaymentMethodContainer == null) {
                break missingId;
            }
            // Example: if the container is found but the method button is not, id is
            // R.id.purchaseBarPaymentMethodButton at the break, and the exception message carries
            // that resource's full name. The buy button is then never looked up.
            id = R.id.purchaseBarPaymentMethodButton;
            MaterialButton purchaseBarPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBarPaymentMethodButton == null) {
                break missingId;
            }
            id = R.id.purchaseBarBuyProductButton;
            MaterialButton purchaseBarBuyProductButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBarBuyProductButton == null) {
                break missingId;
            }
            return new FragmentPurchaseBarPaymentBinding((LinearLayout) rootView, purchaseBarPaymentMethodContainer, purchaseBarPaymentMethodButton, purchaseBarBuyProductButton);
        }
        // getResourceName gives the full package:type/entry name of the id for the message. It
        // throws Resources.NotFoundException itself if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
