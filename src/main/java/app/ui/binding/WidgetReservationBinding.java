/*
 * Binds the widget_reservation layout: a FrameLayout root holding one ReservationItemView.
 * Instances come only from bind, which finds the child by id and fails loudly if it is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import travel.nornerio.app.R;
import travel.nornerio.app.ui.views.ReservationItemView;

/** View binding of layout widget_reservation (a reservation row of the ticket screen), in the style of the generated bindings. */
public final class WidgetReservationBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final ReservationItemView reservationItem;

    /**
     * This constructor is private, so every instance goes through bind and reservationItem is
     * never null.
     */
    private WidgetReservationBinding(FrameLayout rootView, ReservationItemView reservationItem) {
        this.rootView = rootView;
        this.reservationItem = reservationItem;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * bind searches rootView's descendants for reservation_item. If the view is missing, it throws
     * NullPointerException with the resource name. It then casts rootView to FrameLayout, which
     * throws ClassCastException if the root is any other type.
     */
    public static WidgetReservationBinding bind(View rootView) {
        int id = R.id.reservation_item;
        ReservationItemView reservationItem = ViewBindings.findChildViewById(rootView, id);
        if (reservationItem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new WidgetReservationBinding((FrameLayout) rootView, reservationItem);
    }
}
