package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import travel.nornerio.app.ui.views.LanveNoHeaderView;

/**
 * View binding of the journey results panel (hide/show button, journey overview header and the
 * results list), built by ViewSetupLambda.kt, which checks the layout's views by id.
 */
public final class PanelState implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final FloatingActionButton hideShowButton;
    public final LanveNoHeaderView journeyOverview;
    public final RecyclerView results;

    public PanelState(ConstraintLayout root, FloatingActionButton hideShowButton, LanveNoHeaderView journeyOverview, RecyclerView results) {
        this.root = root;
        this.hideShowButton = hideShowButton;
        this.journeyOverview = journeyOverview;
        this.results = results;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
