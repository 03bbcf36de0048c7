package app.compose.lambdas

import travel.nornerio.app.activities.alerts.AlertsContract.Model.Alert
import travel.nornerio.app.activities.disruptions.DisruptionsContract.Model.Disruption

/**
 * A sheet's link button click: hands the item's link to [open] (tag 0: a disruption's sheet,
 * 28: an alert's).
 */
class ActionLambda(
    private val open: Function1<*, *>,
    private val tag: Int,
    private val item: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val link = when (item) {
            is Disruption -> item.link
            is Alert -> item.link
            else -> null
        } ?: return
        (open as (Any?) -> Any?).invoke(link)
    }
}
