/*
 * Groups the views of an active ticket list layout under a ConstraintLayout root: the ticket
 * RecyclerView, an empty state block with its image, and a buy-again strip with its name label,
 * scroll view and pull-to-refresh wrapper.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import travel.nornerio.app.ui.views.PullToRefreshView;
import travel.nornerio.app.ui.views.TicketBuyAgainView;

/**
 * View binding built by ViewSetupLambda.kt, which checks the layout's views by id.
 */
public final class ActiveTicketListBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout emptyView;
    public final ImageView emptyViewImage;
    public final RecyclerView list;
    public final TextView ticketsBuyAgainName;
    public final TicketBuyAgainView ticketsBuyAgainScrollView;
    public final PullToRefreshView ticketsBuyAgainSwipeRefresh;

    /**
     * Stores each view exactly as given, with no argument checked, so a null passed in shows up
     * only when a caller reads that field.
     */
    public ActiveTicketListBinding(ConstraintLayout root, ConstraintLayout emptyView, ImageView emptyViewImage, RecyclerView list, TextView ticketsBuyAgainName, TicketBuyAgainView ticketsBuyAgainScrollView, PullToRefreshView ticketsBuyAgainSwipeRefresh) {
        this.root = root;
        this.emptyView = emptyView;
        this.emptyViewImage = emptyViewImage;
        this.list = list;
        this.ticketsBuyAgainName = ticketsBuyAgainName;
        this.ticketsBuyAgainScrollView = ticketsBuyAgainScrollView;
        this.ticketsBuyAgainSwipeRefresh = ticketsBuyAgainSwipeRefresh;
    }

    /**
     * Returns the root typed as a ConstraintLayout rather than a plain View.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
