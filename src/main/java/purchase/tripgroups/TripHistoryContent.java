/*
 * Builds the trip history screen in two composable layers picked by index. Index 0 draws
 * TripHistoryScreen from the fragment's navigator, view model and repository. Any other index
 * wraps a new index-0 instance in a Scaffold with a themed panel. Both layers hold the same
 * fragment and skip redrawing under the same flag and composer check.
 */
package purchase.tripgroups;

import androidx.compose.runtime.Composer;
import app.compose.util.ComposeUtils;

import appupdate.ScaffoldComposable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import panel.PanelState;

import shapes.CornerShapes;

import theme.ThemeDefaults;

import travel.ticketless.app.activities.triphistory.TripHistoryFragment;
import travel.nornerio.app.activities.triphistory.composable.TripHistoryViewKt;

public final class TripHistoryContent implements Function2 {
    /**
     * 0 draws the screen; every other value draws the scaffold around it.
     */
    public final int index;
    public final TripHistoryFragment fragment;

    public TripHistoryContent(TripHistoryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit content;
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        TripHistoryFragment fragment = this.fragment;
        switch (index) {
            case 0:
                if ((flags & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    content = Unit.INSTANCE;
                } else {
                    // The view model is cast to TripHistoryState, so one that does not implement
                    // that interface throws ClassCastException here. TripHistoryViewModel does
                    // implement it.
                    TripHistoryViewKt.TripHistoryScreen(
                            fragment.navigator,
                            (TripHistoryState) fragment.getViewModel(),
                            fragment.tripHistoryRepository,
                            composer,
                            0
                    );
                    content = Unit.INSTANCE;
                }
                return content;
            default:
                if ((flags & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    content = Unit.INSTANCE;
                } else {
                    // The panel is built from ThemeDefaults.panel and CornerShapes.of(4), and it
                    // is created again on every composition that is not skipped.
                    PanelState panelState = PanelState.create(ThemeDefaults.panel, null, CornerShapes.of(4), 5);
                    Function2 content2 = ComposeUtils.rememberComposableLambda(composer, -472293145, new TripHistoryContent(fragment, 0));
                    ScaffoldComposable.Scaffold(
                            panelState,
                            content2,
                            composer,
                            48,
                            0
                    );
                    content = Unit.INSTANCE;
                }
                return content;
        }
    }
}
