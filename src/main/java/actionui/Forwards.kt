package actionui

import alerts4.ActionCoordinator
import alerts4.ActionErrorMapper
import alerts4.ActionViewModel
import androidx.compose.runtime.Composer

/** The alerts screen's content (alertui.ErrorContent), under the name its importers use. */
fun ErrorContent(viewModel: ActionViewModel, coordinator: ActionCoordinator, errorMapper: ActionErrorMapper, composer: Composer, changed: Int) =
    alertui.ErrorContent(viewModel, coordinator, errorMapper, composer, changed)
