/*
 * Binds a payment method row's image and text after the payment_method layout is inflated into a
 * caller's parent, which then serves as the root. bind looks both views up by id and throws naming
 * the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.R;

/** View binding of layout payment_method, written in the style of the generated bindings: one field a view id. */
public final class PaymentMethodBinding implements ViewBinding {

    private final View rootView;

    public final ImageView imagePaymentMethod;

    public final TextView textPaymentMethod;

    public PaymentMethodBinding(View rootView, ImageView imagePaymentMethod, TextView textPaymentMethod) {
        this.rootView = rootView;
        this.imagePaymentMethod = imagePaymentMethod;
        this.textPaymentMethod = textPaymentMethod;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required: the layout is attached to it and bind then searches parent, so getRoot
     * returns the parent rather than a new view.
     */
    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.payment_method, parent);
        return bind(parent);
    }

    public static PaymentMethodBinding bind(View rootView) {
        int id;
        // The image is looked up first. A null breaks out with id left on that view; for example,
        // R.id.textPaymentMethod when only the image exists.
        missingId: {
            id = R.id.imagePaymentMethod;
            ImageView imagePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethod == null) {
                break missingId;
            }
            id = R.id.textPaymentMethod;
            TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentMethod == null) {
                break missingId;
            }
            // The cast to View always succeeds, and the root keeps whatever type parent had.
            return new PaymentMethodBinding((View) rootView, imagePaymentMethod, textPaymentMethod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
