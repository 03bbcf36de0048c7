/*
 * Holds an editable checkout item view and its constraint layout parent, and getRoot returns that
 * layout whatever kind the caller passed in.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import travel.nornerio.app.ui.views.EditableCheckoutItemView;

public final class CheckoutItemBinding implements androidx.viewbinding.ViewBinding {

    public final EditableCheckoutItemView item;
    public final int kind;
    public final ConstraintLayout root;

    public CheckoutItemBinding(ConstraintLayout root, EditableCheckoutItemView item, int kind) {
        this.kind = kind;
        this.root = root;
        this.item = item;
    }

    @Override
    public final View getRoot() {
        // Only the default path is in effect here, so the stored kind does not affect which view
        // is the root.
        switch (this.kind) {
            case 0:
            default:
                return this.root;
        }
    }
}
