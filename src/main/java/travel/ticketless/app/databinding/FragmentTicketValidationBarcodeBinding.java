/*
 * Binds the validation barcode layout, whose single required child is the imageBarcode ImageView;
 * getImage returns that same view. inflate ends in bind, which throws naming imageBarcode if it is
 * absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_validation_barcode, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketValidationBarcodeBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imageBarcode;

    public FragmentTicketValidationBarcodeBinding(LinearLayout rootView, ImageView imageBarcode) {
        this.rootView = rootView;
        this.imageBarcode = imageBarcode;
    }

    /** The imageBarcode view, under the name the ticket screens' dispatcher reads it by. */
    public ImageView getImage() {
        return imageBarcode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketValidationBarcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketValidationBarcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root rather than the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ticket_validation_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketValidationBarcodeBinding bind(View rootView) {
        int id;
        // With only one lookup, the sole failure path leaves id as R.id.imageBarcode.
        missingId: {
            id = R.id.imageBarcode;
            ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentTicketValidationBarcodeBinding((LinearLayout) rootView, imageBarcode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package:type/entry name of imageBarcode.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
