/*
 * Binds fragment_coupon and exposes a text field, a redeem control, a terms text and a progress
 * bar. inflate builds the tree and passes it to bind, which checks for each of the four children
 * in turn and throws on the first absent one.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_coupon, written in the style of the generated bindings: one field a view id. */
public final class FragmentCouponBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Declared as TextView, so an EditText or any other TextView subclass satisfies the lookup.
     */
    public final TextView editTextCoupon;

    /**
     * Plain View: no button type is enforced, and callers get only View methods.
     */
    public final View buttonRedeem;

    public final TextView textTerms;

    public final ProgressBar progressCoupon;

    public FragmentCouponBinding(LinearLayout rootView, TextView editTextCoupon, View buttonRedeem, TextView textTerms, ProgressBar progressCoupon) {
        this.rootView = rootView;
        this.editTextCoupon = editTextCoupon;
        this.buttonRedeem = buttonRedeem;
        this.textTerms = textTerms;
        this.progressCoupon = progressCoupon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true. addView runs before bind, so the
     * view remains in parent even if bind throws.
     */
    public static FragmentCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCouponBinding bind(View rootView) {
        int id;
        // Example: if textTerms is absent, the break happens with id equal to R.id.textTerms. The
        // message then reads "Missing required view with ID: " plus its full name in
        // package:id/textTerms form.
        missingId: {
            id = R.id.editTextCoupon;
            TextView editTextCoupon = ViewBindings.findChildViewById(rootView, id);
            if (editTextCoupon == null) {
                break missingId;
            }
            id = R.id.buttonRedeem;
            View buttonRedeem = ViewBindings.findChildViewById(rootView, id);
            if (buttonRedeem == null) {
                break missingId;
            }
            id = R.id.textTerms;
            TextView textTerms = ViewBindings.findChildViewById(rootView, id);
            if (textTerms == null) {
                break missingId;
            }
            id = R.id.progressCoupon;
            ProgressBar progressCoupon = ViewBindings.findChildViewById(rootView, id);
            if (progressCoupon == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentCouponBinding((LinearLayout) rootView, editTextCoupon, buttonRedeem, textTerms, progressCoupon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
