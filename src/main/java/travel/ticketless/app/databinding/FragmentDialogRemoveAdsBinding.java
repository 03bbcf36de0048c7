/*
 * Binds fragment_dialog_remove_ads and exposes four views for cancel, restore, a restore dropdown
 * and buy. inflate creates the tree and calls bind, which requires all four children and throws
 * naming the first one it cannot find.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_dialog_remove_ads, written in the style of the generated bindings: one field a view id. */
public final class FragmentDialogRemoveAdsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * All four controls are typed as plain View, so the layout may use any view class for them and
     * callers get only View methods.
     */
    public final View buttonCancel;

    public final View buttonRestore;

    public final View buttonRestoreDropdown;

    public final View buttonBuy;

    /**
     * Four View parameters in a row mean the compiler cannot catch two of them passed in the wrong
     * order.
     */
    public FragmentDialogRemoveAdsBinding(LinearLayout rootView, View buttonCancel, View buttonRestore, View buttonRestoreDropdown, View buttonBuy) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonRestore = buttonRestore;
        this.buttonRestoreDropdown = buttonRestoreDropdown;
        this.buttonBuy = buttonBuy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDialogRemoveAdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Because addView runs before bind, a
     * bind failure leaves the view attached.
     */
    public static FragmentDialogRemoveAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_remove_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogRemoveAdsBinding bind(View rootView) {
        int id;
        // Lookup order is cancel, restore, dropdown, buy. For example, with buttonRestore and
        // buttonBuy both missing, only R.id.buttonRestore is reported, because the first break
        // ends the block.
        missingId: {
            id = R.id.buttonCancel;
            View buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }
            id = R.id.buttonRestore;
            View buttonRestore = ViewBindings.findChildViewById(rootView, id);
            if (buttonRestore == null) {
                break missingId;
            }
            id = R.id.buttonRestoreDropdown;
            View buttonRestoreDropdown = ViewBindings.findChildViewById(rootView, id);
            if (buttonRestoreDropdown == null) {
                break missingId;
            }
            id = R.id.buttonBuy;
            View buttonBuy = ViewBindings.findChildViewById(rootView, id);
            if (buttonBuy == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentDialogRemoveAdsBinding((LinearLayout) rootView, buttonCancel, buttonRestore, buttonRestoreDropdown, buttonBuy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
