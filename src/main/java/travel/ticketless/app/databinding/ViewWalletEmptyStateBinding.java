/*
 * Binds the view_wallet_empty_state layout: a LinearLayout root with one included layout, found by
 * R.id.buyAgain and wrapped in ViewWalletBuyAgainBinding. A single bind call checks both levels,
 * so a missing buyAgain view and a missing button inside it each end in a NullPointerException.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout view_wallet_empty_state (the active ticket list's empty state), written in the style of the generated bindings. */
public final class ViewWalletEmptyStateBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Nested binding whose root is the view with id buyAgain; its button is reached as
     * buyAgain.buttonBuyAgainAction.
     */
    public final ViewWalletBuyAgainBinding buyAgain;

    public ViewWalletEmptyStateBinding(LinearLayout rootView, ViewWalletBuyAgainBinding buyAgain) {
        this.rootView = rootView;
        this.buyAgain = buyAgain;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewWalletEmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewWalletEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_wallet_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewWalletEmptyStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buyAgain;
            View buyAgain = ViewBindings.findChildViewById(rootView, id);
            if (buyAgain == null) {
                break missingId;
            }
            // The nested bind searches only under the included view. It throws its own exception,
            // naming buttonBuyAgainAction, without passing through this method's missingId block.
            ViewWalletBuyAgainBinding binding_buyAgain = ViewWalletBuyAgainBinding.bind(buyAgain);
            return new ViewWalletEmptyStateBinding((LinearLayout) rootView, binding_buyAgain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
