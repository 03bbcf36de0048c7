/*
 * Draws the map's menu bar as a composable body. It watches the fragment's view model menu state
 * and redraws whenever that state changes. It also wires three actions back to the fragment: open
 * the favourite stop list, run the map panel action, and show the map layers dialog.
 */
package travel.nornerio.app.activities.main.travel.map;

import travel.ticketless.app.activities.main.travel.map.MapFragment;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import mapmenu.MapCoordinator;
import app.favourites.MapPanelAction;
import mapmenu.MenuState;

import kotlin.reflect.KProperty;

import widgets.MapMenuBar;

public final class MapMenuContent implements Function2 {
    public final MapFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // The body runs unless ($changed & 11) equals 2 and the composer may skip; otherwise the
        // group is skipped as unchanged.
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            KProperty[] delegatedProperties = MapFragment.delegatedProperties;
            // MenuState(true, false) is the starting state until the LiveData supplies a value.
            // The two lambdas run only when the bar calls them, not while it is being composed.
            MapMenuBar.MapMenu((MenuState) LiveDataAdapterKt.observeAsState(((MapViewModel) this.fragment.getViewModel()).menuState, new MenuState(true, false), $composer, 0).getValue(), () -> { ((MapCoordinator) this.fragment.mapCoordinator).onShowFavouriteStopList(); return Unit.INSTANCE; }, new MapPanelAction(this.fragment, 4), () -> { this.fragment.showMapLayersDialog(); return Unit.INSTANCE; }, $composer, 0);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public MapMenuContent(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }
}
