/*
 * Holds the ticket details screen's root, toolbar, list and divider. With no inflate or bind, the
 * views come in through the constructor already found.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** The ticket details screen (BindingLambda kind 7 looks its views up). */
public final class TicketDetailsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final View divider;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    /**
     * No view is checked for null; each field holds whatever the caller passed.
     */
    public TicketDetailsBinding(ConstraintLayout rootView, View divider, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
