package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_reservations, written in the style of the generated bindings: one field a view id. */
public final class FragmentReservationsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View tabsReservations;

    public final View pagerReservations;

    public final View buttonReservationsSignIn;

    public final View buttonReservationsVerify;

    public final View buttonReservationsReserve;

    public final View buttonReservationsRetry;

    public FragmentReservationsBinding(LinearLayout rootView, View tabsReservations, View pagerReservations, View buttonReservationsSignIn, View buttonReservationsVerify, View buttonReservationsReserve, View buttonReservationsRetry) {
        this.rootView = rootView;
        this.tabsReservations = tabsReservations;
        this.pagerReservations = pagerReservations;
        this.buttonReservationsSignIn = buttonReservationsSignIn;
        this.buttonReservationsVerify = buttonReservationsVerify;
        this.buttonReservationsReserve = buttonReservationsReserve;
        this.buttonReservationsRetry = buttonReservationsRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReservationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReservationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReservationsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tabsReservations;
            View tabsReservations = ViewBindings.findChildViewById(rootView, id);
            if (tabsReservations == null) {
                break missingId;
            }
            id = R.id.pagerReservations;
            View pagerReservations = ViewBindings.findChildViewById(rootView, id);
            if (pagerReservations == null) {
                break missingId;
            }
            id = R.id.buttonReservationsSignIn;
            View buttonReservationsSignIn = ViewBindings.findChildViewById(rootView, id);
            if (buttonReservationsSignIn == null) {
                break missingId;
            }
            id = R.id.buttonReservationsVerify;
            View buttonReservationsVerify = ViewBindings.findChildViewById(rootView, id);
            if (buttonReservationsVerify == null) {
                break missingId;
            }
            id = R.id.buttonReservationsReserve;
            View buttonReservationsReserve = ViewBindings.findChildViewById(rootView, id);
            if (buttonReservationsReserve == null) {
                break missingId;
            }
            id = R.id.buttonReservationsRetry;
            View buttonReservationsRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonReservationsRetry == null) {
                break missingId;
            }
            return new FragmentReservationsBinding((LinearLayout) rootView, tabsReservations, pagerReservations, buttonReservationsSignIn, buttonReservationsVerify, buttonReservationsReserve, buttonReservationsRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
