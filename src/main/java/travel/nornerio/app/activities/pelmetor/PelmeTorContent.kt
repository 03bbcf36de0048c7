/*
 * Builds the token screen's compose content. It remembers a navigation controller and wires it
 * once to the fragment's compose view and toolbar. It then hosts the token navigation graph with
 * the fragment's view model and configuration.
 */
package travel.nornerio.app.activities.pelmetor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.Navigation
import androidx.navigation.compose.rememberNavController
import screens.TravelTokensNavHost

@Composable
fun PelmeTorContent(
    fragment: PelmeTorFragment
) {
    val navController = rememberNavController().apply {
        // Keyed on the controller, so the listeners are added once per controller and not on every
        // recomposition.
        LaunchedEffect(this) {
            // Lets findNavController() on the compose view find this controller
            Navigation.setViewNavController(fragment.binding.composeView, this@apply)
            addOnDestinationChangedListener { _, destination, _ ->
                fragment.binding.toolbar.title = destination.label
            }
            addOnDestinationChangedListener(app.callbacks.NavDestinationListener(0, fragment))
        }
    }

    // A missing activity or a missing extra both give false, so the token list is the default
    // start and the type list is used only when the extra is true.
    val skipTokens = fragment.activity?.intent?.getBooleanExtra(
        "travel.nornerio.skip_tokens",
        false
    ) == true

    TravelTokensNavHost(
        viewModel = fragment.viewModel,
        tokensArgs = fragment.tokensArgs,
        tokenConfig = fragment.tokenConfig,
        navController = navController,
        startDestination = if (skipTokens) {
            "travelTokenTypeList"
        } else {
            "travelTokenList"
        }
    )
}
