/*
 * Binds the view_wallet_extending layout: a LinearLayout root containing the included
 * extending-content layout, which bind wraps in ViewWalletExtendingContentBinding.
 * FragmentWalletBinding.bind creates this binding for its includeExtending view. The chain of
 * wallet, extending and extending content therefore fails on the first view missing at any level.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout view_wallet_extending (the wallet's get-tickets bar), written in the style of the generated bindings. */
public final class ViewWalletExtendingBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The button is reached as extendingContent.buttonExtending; this class holds no direct view
     * field besides the root.
     */
    public final ViewWalletExtendingContentBinding extendingContent;

    public ViewWalletExtendingBinding(LinearLayout rootView, ViewWalletExtendingContentBinding extendingContent) {
        this.rootView = rootView;
        this.extendingContent = extendingContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewWalletExtendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewWalletExtendingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the layout root as the returned view; attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_wallet_extending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewWalletExtendingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.extendingContent;
            View extendingContent = ViewBindings.findChildViewById(rootView, id);
            if (extendingContent == null) {
                break missingId;
            }
            // Runs only after extendingContent is found. A missing buttonExtending inside it
            // throws from the nested bind with that id's name.
            ViewWalletExtendingContentBinding binding_extendingContent = ViewWalletExtendingContentBinding.bind(extendingContent);
            return new ViewWalletExtendingBinding((LinearLayout) rootView, binding_extendingContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
