/*
 * Binds fragment_checkout, including a nested button layout that is wrapped in its own
 * ButtonLayoutBinding rather than exposed as raw views. bind resolves the recycler view, the
 * nested layout's root, the button inside it and a spinner, in that order. It builds the nested
 * binding once its two views are found and throws naming the first missing id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ButtonLayoutBinding;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;

/** View binding of layout fragment_checkout, written in the style of the generated bindings: one field a view id. */
public final class FragmentCheckoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView checkoutCheckoutItemRecyclerview;

    /**
     * Built by bind from the nested ConstraintLayout root and the MaterialButton found under
     * R.id.button inside it.
     */
    public final ButtonLayoutBinding checkoutPurchaseButton;

    /**
     * Typed as plain View, so the layout may put any view class under checkoutLoadingSpinner's id.
     */
    public final View checkoutLoadingSpinner;

    public FragmentCheckoutBinding(LinearLayout rootView, RecyclerView checkoutCheckoutItemRecyclerview, ButtonLayoutBinding checkoutPurchaseButton, View checkoutLoadingSpinner) {
        this.rootView = rootView;
        this.checkoutCheckoutItemRecyclerview = checkoutCheckoutItemRecyclerview;
        this.checkoutPurchaseButton = checkoutPurchaseButton;
        this.checkoutLoadingSpinner = checkoutLoadingSpinner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCheckoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The tree is added to parent before bind runs,
     * so it stays attached if bind throws.
     */
    public static FragmentCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCheckoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkoutCheckoutItemRecyclerview;
            RecyclerView checkoutCheckoutItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (checkoutCheckoutItemRecyclerview == null) {
                break missingId;
            }
            id = R.id.checkoutPurchaseButton;
            // Found as a ConstraintLayout and then used as the search root for the button, so
            // R.id.button is matched only inside this subtree and not elsewhere in the fragment.
            ConstraintLayout checkoutPurchaseButtonRoot = ViewBindings.findChildViewById(rootView, id);
            if (checkoutPurchaseButtonRoot == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton checkoutPurchaseButtonButton = ViewBindings.findChildViewById(checkoutPurchaseButtonRoot, id);
            if (checkoutPurchaseButtonButton == null) {
                break missingId;
            }
            // Constructed before the spinner lookup. If checkoutLoadingSpinner is then missing,
            // this binding is dropped along with the other views and the exception names the
            // spinner.
            ButtonLayoutBinding checkoutPurchaseButton = new ButtonLayoutBinding(checkoutPurchaseButtonRoot, checkoutPurchaseButtonButton);
            id = R.id.checkoutLoadingSpinner;
            View checkoutLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (checkoutLoadingSpinner == null) {
                break missingId;
            }
            return new FragmentCheckoutBinding((LinearLayout) rootView, checkoutCheckoutItemRecyclerview, checkoutPurchaseButton, checkoutLoadingSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
