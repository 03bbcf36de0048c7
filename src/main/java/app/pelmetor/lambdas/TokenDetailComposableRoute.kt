/*
 * Serves as a navigation destination body that ignores its animation scope and back stack entry.
 * It draws TravelTokenTypeListView from three objects held since construction. No arguments are
 * read from the back stack entry, so everything the list shows must come from those objects.
 */
package app.pelmetor.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.callbacks.PelmeTorErrorMapper
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import app.callbacks.PelmeTorCoordinator
import travel.ticketless.app.activities.pelmetor.composable.TravelTokenTypeListView

// Navigation destination showing the token type list.
class TokenDetailComposableRoute(
    private val callbacks: PelmeTorViewModel,
    private val navigation: PelmeTorCoordinator,
    private val tokenViewModel: PelmeTorErrorMapper,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        TravelTokenTypeListView(
            callbacks,
            navigation,
            tokenViewModel,
        )
    }
}
