/*
 * Binds the fragment_purchase_bar_sign_in layout, whose only required child is the sign-in
 * MaterialButton, and keeps that button with the LinearLayout root returned by getRoot. inflate
 * creates the view tree and delegates to bind, so a layout built either way is checked the same
 * way.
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

/** View binding of layout fragment_purchase_bar_sign_in, written in the style of the generated bindings: one field a view id. */
public final class FragmentPurchaseBarSignInBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton purchaseBarSignInButton;

    public FragmentPurchaseBarSignInBinding(LinearLayout rootView, MaterialButton purchaseBarSignInButton) {
        this.rootView = rootView;
        this.purchaseBarSignInButton = purchaseBarSignInButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPurchaseBarSignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPurchaseBarSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_purchase_bar_sign_in, parent, false);
        // Attaching after inflation rather than through the inflater means the inflater returns
        // the inflated layout itself, not the parent, and that layout is what bind then searches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseBarSignInBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.purchaseBarSignInButton;
            // The generic lookup casts to the variable's type, so a view with this id but of
            // another class fails with ClassCastException rather than returning null.
            MaterialButton purchaseBarSignInButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBarSignInButton == null) {
                break missingId;
            }
            return new FragmentPurchaseBarSignInBinding((LinearLayout) rootView, purchaseBarSignInButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
