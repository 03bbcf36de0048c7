/*
 * Binds the view_wallet_extending_content layout, a LinearLayout root around the required
 * buttonExtending. It is the innermost link in the wallet's binding chain:
 * ViewWalletExtendingBinding.bind calls this bind on its included view. A missing button surfaces
 * there as this method's NullPointerException.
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

/** View binding of layout view_wallet_extending_content (the get-tickets bar's button), written in the style of the generated bindings. */
public final class ViewWalletExtendingContentBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton buttonExtending;

    public ViewWalletExtendingContentBinding(LinearLayout rootView, MaterialButton buttonExtending) {
        this.rootView = rootView;
        this.buttonExtending = buttonExtending;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewWalletExtendingContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewWalletExtendingContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind always receives this layout's root. A true attachToParent
        // with a null parent throws in addView.
        View root = inflater.inflate(R.layout.view_wallet_extending_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewWalletExtendingContentBinding bind(View rootView) {
        int id;
        missingId: {
            // With a single lookup, a null result leaves id as R.id.buttonExtending, which the
            // throw below turns into its resource name.
            id = R.id.buttonExtending;
            MaterialButton buttonExtending = ViewBindings.findChildViewById(rootView, id);
            if (buttonExtending == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewWalletExtendingContentBinding((LinearLayout) rootView, buttonExtending);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
