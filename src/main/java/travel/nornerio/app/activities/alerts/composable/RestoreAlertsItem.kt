/*
 * Renders the dismissed-alerts header row of a lazy list. Each time it draws, it reads the current
 * count from the shared view state and binds the header's action to the presenter's restore
 * handler.
 */
package travel.nornerio.app.activities.alerts.composable

import androidx.compose.runtime.State as M_2
import alerts4.ActionViewModel
import alerts4.AlertsViewState
import alertui.AlertsCountHeader
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * List item showing the number of dismissed alerts with the option to restore them.
 */
class RestoreAlertsItem(
    private val presenter: ActionViewModel,
    stateHolder: M_2<*>,
) : (Any?, Any?, Any?) -> Any {

    /**
     * When the row is drawn, state.value is cast to AlertsViewState, so the holder must carry that
     * type or the cast fails.
     */
    private val state: State<*> = stateHolder

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val item = scope as LazyItemScope
        composer as Composer
        val changedFlags = (changed as Number).toInt()

        // Skip recomposition when the item scope did not change
        var dirty = changedFlags
        if ((changedFlags and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(item)) 4 else 2)
        }

        // The value 18 needs bit 2, meaning the scope is unchanged, plus bit 16 from the incoming
        // flags, and the composer must allow skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = with(item) { Modifier.animateItem() }
            // Reading state.value during composition ties this row to that state, so a new count
            // recomposes it.
            val alertCount = (state.value as AlertsViewState).dismissedAlertsCount
            AlertsCountHeader(
                presenter::onRestoreAlerts,
                modifier,
                composer,
                alertCount,
                0,
            )
        }
        return Unit
    }
}
