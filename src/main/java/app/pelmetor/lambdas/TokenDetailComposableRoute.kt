package app.pelmetor.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.callbacks.NavigationCallbacks
import app.callbacks.TokenCallbacks
import app.callbacks.TokenDetailCallbacks
import travel.nornerio.app.activities.pelmetor.composable.TokenTypeListContent

// Navigation destination showing the token type list.
class TokenDetailComposableRoute(
    private val callbacks: NavigationCallbacks,
    private val navigation: TokenDetailCallbacks,
    private val tokenViewModel: TokenCallbacks,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // As with the token route, nothing is read from the back stack entry. All input comes from
        // the three callback objects this route holds.
        TokenTypeListContent(
            callbacks,
            navigation,
            tokenViewModel,
        )
    }
}
