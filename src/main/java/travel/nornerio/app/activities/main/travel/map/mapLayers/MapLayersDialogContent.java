/*
 * Draws the body of the map layers dialog. It hands the fragment's layers view model to the shared
 * map layers content, along with a close callback that dismisses the dialog fragment. When nothing
 * has changed and the composer may skip, the whole group is skipped.
 */
package travel.nornerio.app.activities.main.travel.map.mapLayers;

import travel.ticketless.app.activities.main.travel.map.mapLayers.MapLayersDialogFragment;

import androidx.compose.runtime.Composer;

import travel.ticketless.app.activities.main.travel.map.mapLayers.MapLayersContentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import app.util2.SettingsComposables;
import app.viewmodels.ScreenViewModelContract;
import app.viewmodels.ViewState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import kotlin.collections.EmptyList;


public final class MapLayersDialogContent implements Function2 {
    /**
     * The dialog that owns this content; it supplies the layers view model and is dismissed when
     * closing.
     */
    public final MapLayersDialogFragment fragment;

    public MapLayersDialogContent(MapLayersDialogFragment mapLayersDialogFragment) {
        this.fragment = mapLayersDialogFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // The body runs unless ($changed & 11) equals 2 and the composer may skip.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            // The sheet's layer settings over the fragment's view model; closing the settings
            // screen calls the fragment's dismiss.
            MapLayersContentKt.MapLayersContent(this.fragment.getLayersViewModel(), () -> {
                // Runs only when the content calls its close callback, not while it is composed.
                this.fragment.dismiss();
                return Unit.INSTANCE;
            }, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
