package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The ticket info screen: a ConstraintLayout root, its journey and list header images and the
 * info list. getRoot always returns the root layout.
 */
public final class TicketInfoFragmentBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView journeyContainer;
    public final ImageView listContainer;
    public final RecyclerView recyclerViewInfo;

    public TicketInfoFragmentBinding(ConstraintLayout rootView, ImageView journeyContainer,
                                     ImageView listContainer, RecyclerView recyclerViewInfo) {
        this.rootView = rootView;
        this.journeyContainer = journeyContainer;
        this.listContainer = listContainer;
        this.recyclerViewInfo = recyclerViewInfo;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
