package disruptionsui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.RestartCalls
import app.disruptions.ActivityCoordinator
import app.disruptions.ActivityViewModel

/**
 * The disruptions screen (app.compose.lambdas.DisruptionsScreen) as its restart lambda
 * (ralvalix.MultiScreenLambda) calls it: with the composer and the changed flags handed over
 * explicitly, through app.compose.RestartCalls (Java).
 */
fun DisruptionsScreen(viewModel: ActivityViewModel, coordinator: ActivityCoordinator, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { app.compose.lambdas.DisruptionsScreen(viewModel, coordinator) }
    RestartCalls.content(content, composer, changed)
}
