package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import travel.nornerio.app.ui.views.PullToRefreshView;

/**
 * View binding of the ticket list layout that alerts3.RemoteConfigDelegate (kind 20) holds: the
 * error icon and text, the ticket list and its pull-to-refresh view. Written in the style of the
 * generated bindings.
 */
public final class TicketsLayoutBinding implements ViewBinding {

    private final View rootView;

    public final ImageView iconTicketsError;

    public final RecyclerView listTickets;

    public final TextView textTicketsError;

    public final PullToRefreshView viewRefresh;

    public TicketsLayoutBinding(View rootView, ImageView iconTicketsError, RecyclerView listTickets,
                                TextView textTicketsError, PullToRefreshView viewRefresh) {
        this.rootView = rootView;
        this.iconTicketsError = iconTicketsError;
        this.listTickets = listTickets;
        this.textTicketsError = textTicketsError;
        this.viewRefresh = viewRefresh;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
