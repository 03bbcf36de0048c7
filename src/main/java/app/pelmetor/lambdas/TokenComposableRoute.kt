/*
 * Serves as a navigation destination body. It ignores its animation scope and back stack entry and
 * draws pelmeTorScaffold from the two objects held since construction. As a result, every instance
 * shows data from the same pair of objects no matter which entry is active.
 */
package app.pelmetor.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.callbacks.PelmeTorErrorMapper
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import travel.nornerio.app.activities.pelmetor.composable.pelmeTorScaffold

// Navigation destination showing the travel tokens screen.
class TokenComposableRoute(
    private val navigation: PelmeTorViewModel,
    private val tokenViewModel: PelmeTorErrorMapper,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        pelmeTorScaffold(
            navigation,
            tokenViewModel,
        )
    }
}
