/*
 * Defers a call to showSettingsContent until composition supplies a composer. The captured view
 * state, icon provider and callbacks are forwarded unchanged. The composer comes from the first
 * argument, and the second argument is ignored. The changed flags get their lowest bit set and
 * pass through updateChangedFlags first, as they do in the other deferred composable wrappers
 * here.
 */
package app.dispatch4

import app.compose.ComposeUtils
import app.compose.Composer
import app.functions.BinaryFunction
import app.functions.ZeroArgFunction
import app.images.IconProvider
import app.util2.SettingsComposables
import app.viewmodels.ViewState
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase.Filter
import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType

/**
 * The callbacks are only handed on; none of them is invoked here.
 */
class OperatorListAction(
    val config: ViewState,
    val iconProvider: IconProvider?,
    val onDismiss: ZeroArgFunction<Any?>,
    val onPreferenceChanged: BinaryFunction<Any?, Any?, Any?>,
    val onTransitFilterPreferenceChanged: (TransitStopFilterType) -> Unit,
    val onCustomLocationFilterPreferenceChanged: (Filter) -> Unit,
    val onShowButtonLabelsChanged: (Boolean) -> Unit,
    val changedFlags: Int
) : BinaryFunction<Any?, Any?, Any?> {
    /**
     * The first argument must be a Composer, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        SettingsComposables.showSettingsContent(
            config = config,
            iconProvider = iconProvider,
            onDismiss = onDismiss,
            onPreferenceChanged = onPreferenceChanged,
            onTransitFilterPreferenceChanged = onTransitFilterPreferenceChanged,
            onCustomLocationFilterPreferenceChanged = onCustomLocationFilterPreferenceChanged,
            onShowButtonLabelsChanged = onShowButtonLabelsChanged,
            composer = p1 as Composer,
            changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
        )
        return Unit
    }
}
