/*
 * Renders one alert row of a lazy list. It casts its untyped arguments to the item scope, the
 * index and the composer, and uses the change flags to decide whether to skip. Otherwise it draws
 * the alert at that index with item animation, the URL click handler and the presenter's result
 * handler.
 */
package travel.nornerio.app.activities.alerts.composable

import alerts4.ActionCoordinator
import alerts4.ActionViewModel
import alertui.AlertContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch3.ResultHandler
import kotlinx.coroutines.CoroutineScope
import travel.nornerio.app.activities.alerts.AlertsContract

/**
 * Content of one alert row in the lazy alerts list.
 */
class AlertsItemContent(
    private val alerts: List<AlertsContract.Model.Alert>,
    private val urlHandler: ActionCoordinator,
    private val scope: CoroutineScope,
    private val presenter: ActionViewModel,
) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(
        scope1: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        val item = scope1 as LazyItemScope
        val i = (index as Number).toInt()
        composer as Composer
        val changedFlags = (changed as Number).toInt()

        // Work out which inputs changed so recomposition can be skipped when none did
        var dirty = changedFlags
        // The scope is compared only when the caller left its three-bit slot empty. A change adds
        // 4 and no change adds 2.
        if ((changedFlags and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(item)) 4 else 2)
        }
        if ((changedFlags and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(i)) 32 else 16)
        }

        // The row is skipped only when the masked flags equal 146, which needs the unchanged bits
        // 2 and 16 set, and the composer also allows skipping. For example, a changed scope adds 4
        // instead of 2, so the masked value is no longer 146 and the row recomposes.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index must lie within alerts, or this throws.
            val alert = alerts[i]
            composer.startReplaceableGroup(-515979745)
            AlertContent(
                with(item) { Modifier.animateItem() },
                alert,
                urlHandler::onAlertUrlClick,
                ResultHandler(0xd, presenter),
                scope,
                composer,
                32768,
            )
            // This closes the group opened above, and the two calls must stay paired on this
            // branch.
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
