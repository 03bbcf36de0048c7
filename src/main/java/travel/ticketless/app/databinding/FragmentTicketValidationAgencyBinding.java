/*
 * Binds the validation agency layout, holding an image glyph and a ticket count text under a
 * LinearLayout root. Callers get it from inflate or from bind on an existing root; bind requires
 * both ids and throws naming the first one that is missing.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_validation_agency, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketValidationAgencyBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imageGlyph;

    /**
     * Whatever text this view shows is set by callers; this class only keeps the reference.
     */
    public final TextView ticketCount;

    public FragmentTicketValidationAgencyBinding(LinearLayout rootView, ImageView imageGlyph, TextView ticketCount) {
        this.rootView = rootView;
        this.imageGlyph = imageGlyph;
        this.ticketCount = ticketCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketValidationAgencyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketValidationAgencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root. With attachToParent true, a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_ticket_validation_agency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketValidationAgencyBinding bind(View rootView) {
        int id;
        // imageGlyph is checked first, so if both ids are absent the error names imageGlyph.
        missingId: {
            id = R.id.imageGlyph;
            ImageView imageGlyph = ViewBindings.findChildViewById(rootView, id);
            if (imageGlyph == null) {
                break missingId;
            }
            id = R.id.ticketCount;
            TextView ticketCount = ViewBindings.findChildViewById(rootView, id);
            if (ticketCount == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless rootView is a LinearLayout.
            return new FragmentTicketValidationAgencyBinding((LinearLayout) rootView, imageGlyph, ticketCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
