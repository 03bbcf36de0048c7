/*
 * Binds the validation QR layout: a progress bar and the imageBarcode image under a LinearLayout
 * root, with getQrImage returning that image. inflate passes the root to bind, which needs both
 * ids and throws naming the first one that is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_validation_qr, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketValidationQrBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ProgressBar progressQr;

    public final ImageView imageBarcode;

    public FragmentTicketValidationQrBinding(LinearLayout rootView, ProgressBar progressQr, ImageView imageBarcode) {
        this.rootView = rootView;
        this.progressQr = progressQr;
        this.imageBarcode = imageBarcode;
    }

    /** The imageBarcode view, under the name the ticket screens' dispatcher reads it by. */
    public ImageView getQrImage() {
        return imageBarcode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketValidationQrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketValidationQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate: LayoutInflater would return the parent if it attached, so the view is
        // added by hand and bind gets the layout root. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_ticket_validation_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketValidationQrBinding bind(View rootView) {
        int id;
        missingId: {
            // progressQr is checked first, so if both ids are absent the message names progressQr.
            id = R.id.progressQr;
            ProgressBar progressQr = ViewBindings.findChildViewById(rootView, id);
            if (progressQr == null) {
                break missingId;
            }

            id = R.id.imageBarcode;
            ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless rootView is a LinearLayout.
            return new FragmentTicketValidationQrBinding((LinearLayout) rootView, progressQr, imageBarcode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends in the failing resource's package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
