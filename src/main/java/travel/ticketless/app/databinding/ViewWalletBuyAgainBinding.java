/*
 * Binds the view_wallet_buy_again layout: a LinearLayout root around one required MaterialButton.
 * It can be inflated on its own, or bound through ViewWalletEmptyStateBinding.bind as the included
 * part of the empty-state layout. Either way, bind throws NullPointerException naming
 * buttonBuyAgainAction when that button is not under the root.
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

/** View binding of layout view_wallet_buy_again (the empty state's buy-again button), written in the style of the generated bindings. */
public final class ViewWalletBuyAgainBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton buttonBuyAgainAction;

    public ViewWalletBuyAgainBinding(LinearLayout rootView, MaterialButton buttonBuyAgainAction) {
        this.rootView = rootView;
        this.buttonBuyAgainAction = buttonBuyAgainAction;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewWalletBuyAgainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewWalletBuyAgainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned root is this layout's own. A true attachToParent
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_wallet_buy_again, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewWalletBuyAgainBinding bind(View rootView) {
        int id;
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself, so the
            // button cannot be the root view.
            id = R.id.buttonBuyAgainAction;
            MaterialButton buttonBuyAgainAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonBuyAgainAction == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewWalletBuyAgainBinding((LinearLayout) rootView, buttonBuyAgainAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
