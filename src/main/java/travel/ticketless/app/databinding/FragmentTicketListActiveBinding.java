/*
 * Binds the active-tickets layout, which adds a nested empty-state binding and a buy-again
 * container and view to the refresh, icon, message and list views. Besides getRoot, it implements
 * JustWalletDebug by returning the refresh view, icon, message and recyclerView, and getViews
 * hands back message and icon together. bind resolves seven ids in order, wraps the emptyState
 * view in its own binding before moving on, and throws on the first id it cannot find.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bindings.JustWalletDebug;
import java.util.Arrays;
import java.util.Collection;
import travel.ticketless.app.R;
import travel.nornerio.app.ui.views.PullToRefreshView;
import travel.nornerio.app.ui.views.TicketBuyAgainView;

/** View binding of layout fragment_ticket_list_active, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketListActiveBinding implements ViewBinding, JustWalletDebug {

    private final LinearLayout rootView;

    public final PullToRefreshView refresh;

    public final ImageView icon;

    public final TextView message;

    public final RecyclerView recyclerView;

    /**
     * Holds the nested ViewWalletEmptyStateBinding that bind builds from the emptyState view, not
     * the view itself.
     */
    public final ViewWalletEmptyStateBinding emptyState;

    public final FrameLayout containerBuyAgain;

    public final TicketBuyAgainView buyAgainView;

    public FragmentTicketListActiveBinding(LinearLayout rootView, PullToRefreshView refresh, ImageView icon,
            TextView message, RecyclerView recyclerView, ViewWalletEmptyStateBinding emptyState,
            FrameLayout containerBuyAgain, TicketBuyAgainView buyAgainView) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.icon = icon;
        this.message = message;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.containerBuyAgain = containerBuyAgain;
        this.buyAgainView = buyAgainView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public TextView getMessageView() {
        return message;
    }

    @Override
    public ImageView getIconView() {
        return icon;
    }

    @Override
    public PullToRefreshView getRefreshView() {
        return refresh;
    }

    @Override
    public Collection<View> getViews() {
        // Returns a fixed-size list backed by a new array, with message first and icon second.
        // Calling add or remove on it throws UnsupportedOperationException.
        return Arrays.<View>asList(message, icon);
    }

    public static FragmentTicketListActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketListActiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind sees the layout root. The parent only supplies layout
        // parameters and is added to by hand, so it must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ticket_list_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketListActiveBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.refresh;
            PullToRefreshView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyState;
            // Found as a plain View and bound next, so a missing emptyState id throws here before
            // ViewWalletEmptyStateBinding.bind is reached.
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            // The nested bind runs before containerBuyAgain and buyAgainView are looked up, so
            // anything it raises comes ahead of their checks.
            ViewWalletEmptyStateBinding binding_emptyState = ViewWalletEmptyStateBinding.bind(emptyState);
            id = R.id.containerBuyAgain;
            FrameLayout containerBuyAgain = ViewBindings.findChildViewById(rootView, id);
            if (containerBuyAgain == null) {
                break missingId;
            }
            id = R.id.buyAgainView;
            TicketBuyAgainView buyAgainView = ViewBindings.findChildViewById(rootView, id);
            if (buyAgainView == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless rootView is a LinearLayout.
            return new FragmentTicketListActiveBinding((LinearLayout) rootView, refresh, icon, message, recyclerView,
                    binding_emptyState, containerBuyAgain, buyAgainView);
        }
        // id still holds the last id tried, so the message names the first missing view. For
        // example, with only buyAgainView absent, the message ends in buyAgainView's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
