package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_validation_qr, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketValidationQrBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imageBarcode;

    public FragmentTicketValidationQrBinding(LinearLayout rootView, ImageView imageBarcode) {
        this.rootView = rootView;
        this.imageBarcode = imageBarcode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketValidationQrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketValidationQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ticket_validation_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketValidationQrBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageBarcode;
            ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }
            return new FragmentTicketValidationQrBinding((LinearLayout) rootView, imageBarcode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
