package app.ui.binding;

import travel.nornerio.app.ui.views.HorizontalCollectionView;
import travel.nornerio.app.ui.views.PanelHeaderView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding built by PanelHeaderView.kt, which checks the layout's views by id.
 */
public final class TransitSegmentBinding implements androidx.viewbinding.ViewBinding {

    public final PanelHeaderView root;
    public final MaterialButton buttonCustomLinksExpand;
    public final MaterialButton buttonDirections;
    public final MaterialButton buttonGrouping;
    public final MaterialButton buttonExtra;
    public final MaterialButton buttonSaveStop;
    public final MaterialButton buttonTime;
    public final Group groupArrivalsHeader;
    public final ImageView imageStopIcon;
    public final RecyclerView customLinks;
    public final HorizontalCollectionView listRoutes;
    public final TextView textArrivalsLabel;
    public final TextView textStopDistance;
    public final TextView textStopName;

    /** The same views under the names the info panel content reads. */
    public final MaterialButton buttonFavourite;
    public final HorizontalCollectionView routesCollection;
    public final RecyclerView recyclerCustomLinks;
    public final MaterialButton buttonTransitHeaderClose;

    /**
     * The journey segment's stop-calls list and the button that expands it (ViewClickDispatcher
     * kind 9 toggles them); the panel header built by the constructor below has neither, so they
     * are null there.
     */
    public final android.widget.LinearLayout layoutStopCalls;
    public final MaterialButton expandButton;

    public TransitSegmentBinding(PanelHeaderView root, MaterialButton buttonCustomLinksExpand, MaterialButton buttonDirections, MaterialButton buttonGrouping, MaterialButton buttonExtra, MaterialButton buttonSaveStop, MaterialButton buttonTime, Group groupArrivalsHeader, ImageView imageStopIcon, RecyclerView customLinks, HorizontalCollectionView listRoutes, TextView textArrivalsLabel, TextView textStopDistance, TextView textStopName) {
        this.root = root;
        this.buttonCustomLinksExpand = buttonCustomLinksExpand;
        this.buttonDirections = buttonDirections;
        this.buttonGrouping = buttonGrouping;
        this.buttonExtra = buttonExtra;
        this.buttonSaveStop = buttonSaveStop;
        this.buttonTime = buttonTime;
        this.groupArrivalsHeader = groupArrivalsHeader;
        this.imageStopIcon = imageStopIcon;
        this.customLinks = customLinks;
        this.listRoutes = listRoutes;
        this.textArrivalsLabel = textArrivalsLabel;
        this.textStopDistance = textStopDistance;
        this.textStopName = textStopName;
        this.buttonFavourite = buttonSaveStop;
        this.routesCollection = listRoutes;
        this.recyclerCustomLinks = customLinks;
        this.buttonTransitHeaderClose = buttonExtra;
        this.layoutStopCalls = null;
        this.expandButton = null;
    }

    /** The custom links list, under the name MultiTypeCallback kind 15 reads. */
    public final RecyclerView getItemsList() {
        return customLinks;
    }

    @Override
    public final PanelHeaderView getRoot() {
        return root;
    }

    /** A transit journey leg's views, inflated into [parent]; typed, as JourneySegmentDetailsTransitView sets them. */
    public static JourneyTransitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return JourneyTransitBinding.inflate(inflater, parent);
    }
}
