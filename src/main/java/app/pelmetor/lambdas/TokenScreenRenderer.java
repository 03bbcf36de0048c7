/*
 * Restart content for four token-screen composables, chosen by kind: 0 shows the travel-token
 * empty state, 1 the token-type empty state, 2 a loading spinner, and anything else the generic
 * empty state. Each call runs the composable again with the changedFlags stored at construction,
 * not with the flags passed in.
 */
package app.pelmetor.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.mlkit.MlKitComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import travel.nornerio.app.activities.pelmetor.composable.TravelTokenListViewKt;
import travel.ticketless.app.activities.pelmetor.composable.TravelTokenTypeListContentKt;

public final class TokenScreenRenderer implements Function2 {

    public final int changedFlags;
    public final int kind;

    public TokenScreenRenderer(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // changedFlags | 1 sets the lowest bit before updateChangedFlags processes the
                // flags; for example, stored flags 6 become 7. All four branches do the same.
                TravelTokenListViewKt.EmptyStateView(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                TravelTokenTypeListContentKt.EmptyTokenTypeState(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                MlKitComponents.showLoadingSpinner(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                MlKitComponents.showEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
