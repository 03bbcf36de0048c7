/*
 * Holds two ticket views and a kind tag. getTicketView and getRoot both return first, and the kind
 * leaves that choice unchanged whatever its value.
 */
package app.ui.binding;

import android.view.View;

import travel.nornerio.app.ui.views.TicketView;

public final class TicketPairBinding implements androidx.viewbinding.ViewBinding {

    public final TicketView first;
    public final TicketView second;
    public final int kind;

    /**
     * i is stored as kind, ticketView as first and ticketView2 as second.
     */
    public TicketPairBinding(TicketView ticketView, TicketView ticketView2, int i) {
        this.kind = i;
        this.first = ticketView;
        this.second = ticketView2;
    }

    /** The row's ticket card (the rows pass the same TicketView as first and second). */
    public final TicketView getTicketView() {
        return this.first;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return this.first;
        }
    }
}
