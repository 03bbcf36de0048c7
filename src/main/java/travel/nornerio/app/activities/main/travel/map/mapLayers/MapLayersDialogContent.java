package travel.nornerio.app.activities.main.travel.map.mapLayers;

import travel.ticketless.app.activities.main.travel.map.mapLayers.MapLayersDialogFragment;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import androidx.lifecycle.N_2;

import app.util2.SettingsComposables;

import compose.ComposeContext;

import core.UnitValue;

import kotlin.jvm.functions.Function2;

import kotlin.collections.EmptyList;

import viewmodels.MapLayersViewModel;
import app.viewmodels.ScreenViewModelContract;
import app.viewmodels.ViewState;

/**
 * Composable body for the map layers dialog. It wires the view model's preference setters into the
 * settings screen.
 */
public final class MapLayersDialogContent implements Function2 {
    public final MapLayersDialogFragment fragment;

    public MapLayersDialogContent(MapLayersDialogFragment mapLayersDialogFragment) {
        this.fragment = mapLayersDialogFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeContext $composer = (ComposeContext) p1;
        int $changed = ((Number) p2).intValue();
        // The body runs unless ($changed & 11) equals 2 and I() is true.
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).I()) {
            N_2 liveData = ((MapLayersViewModel) this.fragment.viewModelLazy.getValue()).viewState;
            EmptyList empty = EmptyList.INSTANCE;
            // The ViewState built here is passed with the viewState live data; both of its lists
            // start as the shared EmptyList.
            ViewState viewState = (ViewState) LiveDataAdapterKt.a(liveData, new ViewState(true, true, false, false, false, false, empty, empty, true), $composer).getValue();
            // Closing the settings screen calls the fragment's dismiss.
            MapLayersDialogFragment$initViews$1$1$1 anonymousClass1 = new MapLayersDialogFragment$initViews$1$1$1(0, this.fragment, MapLayersDialogFragment.class, "dismiss", "dismiss()V", 0);
            // Each callback's first constructor argument equals its setter's parameter count. It
            // is 2 for setPreference(MapPreference, boolean) and 1 for the others, so change both
            // together.
            SettingsComposables.MapLayersSettings(viewState, null, anonymousClass1,
                    new MapLayersDialogFragment$initViews$1$1$2(2, (ScreenViewModelContract) this.fragment.viewModelLazy.getValue(), ScreenViewModelContract.class, "setPreference", "setPreference(Ltravel/nornerio/app/activities/main/travel/map/MapPreference;Z)V", 0),
                    new MapLayersDialogFragment$initViews$1$1$3(1, (ScreenViewModelContract) this.fragment.viewModelLazy.getValue(), ScreenViewModelContract.class, "setTransitFilterPreference", "setTransitFilterPreference(Ltravel/nornerio/app/usecase/transitFilters/TransitFiltersUseCase$Filter;)V", 0),
                    new MapLayersDialogFragment$initViews$1$1$4(1, (ScreenViewModelContract) this.fragment.viewModelLazy.getValue(), ScreenViewModelContract.class, "setCustomLocationFilterPreference", "setCustomLocationFilterPreference(Ltravel/nornerio/app/usecase/customLocationFilters/CustomLocationFiltersUseCase$Filter;)V", 0),
                    new MapLayersDialogFragment$initViews$1$1$5(1, (ScreenViewModelContract) this.fragment.viewModelLazy.getValue(), ScreenViewModelContract.class, "setButtonLabelsPreference", "setButtonLabelsPreference(Z)V", 0),
                    $composer, 0);
        } else {
            ((ComposerImpl) $composer).W();
        }
        return UnitValue.INSTANCE;
    }
}
