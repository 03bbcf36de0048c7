/*
 * Binds the ticket navigation bar layout: two plain views, a FrameLayout, an AntiFraudView, a
 * MaterialButton and an operator logo image, all required. Inflation ends in bind, which looks the
 * six ids up in order and either builds the binding or throws naming the first id it failed to
 * find.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;
import travel.ticketless.app.ui.views.AntiFraudView;

/** View binding of layout fragment_ticket_navigation_bar, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketNavigationBarBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as View, so only View methods such as setOnClickListener are available without a cast.
     */
    public final View buttonTicketDetails;

    public final View navigationItemPosition;

    /**
     * Typed FrameLayout. bind's generic lookup casts whatever view carries R.id.constraintLayout
     * to that type, and a different view type there throws ClassCastException in bind.
     */
    public final FrameLayout constraintLayout;

    public final AntiFraudView antiFraudView;

    public final MaterialButton button;

    public final ImageView imageOperatorLogo;

    public FragmentTicketNavigationBarBinding(LinearLayout rootView, View buttonTicketDetails, View navigationItemPosition, FrameLayout constraintLayout, AntiFraudView antiFraudView, MaterialButton button, ImageView imageOperatorLogo) {
        this.rootView = rootView;
        this.buttonTicketDetails = buttonTicketDetails;
        this.navigationItemPosition = navigationItemPosition;
        this.constraintLayout = constraintLayout;
        this.antiFraudView = antiFraudView;
        this.button = button;
        this.imageOperatorLogo = imageOperatorLogo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketNavigationBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketNavigationBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate: with attachToRoot true, LayoutInflater would return the parent. The
        // view is therefore added by hand so bind gets the layout root, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_ticket_navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketNavigationBarBinding bind(View rootView) {
        int id;
        // Order matters for the message: lookups stop at the first null, and id keeps that view's
        // id for the throw below.
        missingId: {
            id = R.id.buttonTicketDetails;
            View buttonTicketDetails = ViewBindings.findChildViewById(rootView, id);
            if (buttonTicketDetails == null) {
                break missingId;
            }
            id = R.id.navigationItemPosition;
            View navigationItemPosition = ViewBindings.findChildViewById(rootView, id);
            if (navigationItemPosition == null) {
                break missingId;
            }
            id = R.id.constraintLayout;
            FrameLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.antiFraudView;
            AntiFraudView antiFraudView = ViewBindings.findChildViewById(rootView, id);
            if (antiFraudView == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.imageOperatorLogo;
            ImageView imageOperatorLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageOperatorLogo == null) {
                break missingId;
            }
            // Built only when all six views exist. The cast throws ClassCastException if rootView
            // is not a LinearLayout.
            return new FragmentTicketNavigationBarBinding((LinearLayout) rootView, buttonTicketDetails, navigationItemPosition, constraintLayout, antiFraudView, button, imageOperatorLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
