package alertlambdas

import alertui.AlertsCountHeader
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils

/**
 * Restart lambda of the hidden-alerts header (alertui.AlertsCountHeader, kind 1): recomposes it
 * with the arguments it last ran with. No other kind is created.
 */
class CountHeaderRestartLambda(
    private val modifier: Modifier?,
    private val count: Int,
    private val onClick: (() -> Unit)?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            1 -> AlertsCountHeader(onClick, modifier, composer, count, ComposeUtils.updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
