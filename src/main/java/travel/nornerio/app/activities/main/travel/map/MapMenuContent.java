package travel.nornerio.app.activities.main.travel.map;

import travel.ticketless.app.activities.main.travel.map.MapFragment;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import compose.ComposeContext;

import core.UnitValue;

import kotlin.jvm.functions.Function2;

import mapmenu.MapCoordinator;
import app.favourites.MapPanelAction;
import mapmenu.MenuState;

import reflect.PropertyRef;

import widgets.MapMenuBar;

/**
 * Composable body that draws the map menu bar from the view model's menuState.
 */
public final class MapMenuContent implements Function2 {
    public final MapFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeContext $composer = (ComposeContext) p1;
        int $changed = ((Number) p2).intValue();
        // Same gate as the other bodies: it runs unless ($changed & 11) equals 2 and I() is true.
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).I()) {
            PropertyRef[] delegatedProperties = MapFragment.delegatedProperties;
            // MenuState(true, false) is passed alongside menuState. The buttons route to the
            // coordinator's favourite stop list, a MapPanelAction built with 4, and the layers
            // dialog.
            MapMenuBar.MapMenu((MenuState) LiveDataAdapterKt.a(((MapViewModel) this.fragment.getViewModel()).menuState, new MenuState(true, false), $composer).getValue(), new MapFragment$prepareMenu$1$1(0, this.fragment.mapCoordinator, MapCoordinator.class, "onShowFavouriteStopList", "onShowFavouriteStopList()V", 0), new MapPanelAction(this.fragment, 4), new MapFragment$prepareMenu$1$3(0, this.fragment, MapFragment.class, "showMapLayersDialog", "showMapLayersDialog()V", 0), $composer, 0);
        } else {
            ((ComposerImpl) $composer).W();
        }
        return UnitValue.INSTANCE;
    }

    public MapMenuContent(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }
}
