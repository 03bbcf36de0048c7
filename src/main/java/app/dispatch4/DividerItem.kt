/*
 * Wraps four unrelated jobs in one single-argument function object, and `kind` picks which one
 * `invoke` runs. The argument and `target` are cast to different types in each branch. Kind 0
 * writes a role, a content description and an on/off toggle state onto a semantics receiver. Kind
 * 1 turns a route model into a display label. Kind 2 fills a notification builder from the live
 * monitoring service. Any other kind puts a payload and a flag into an Intent.
 */
package app.dispatch4

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import app.notification.NotificationBuilder
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsReceiver
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import travel.ticketless.app.activities.stopCalls.StopCallsContract.Payload
import travel.ticketless.app.liveMonitoring.NornerioLiveMonitoringService

/**
 * `kind` must agree with the runtime types of `target` and of the argument passed to `invoke`, or
 * the casts throw ClassCastException. `enabled` has a different meaning in each branch.
 */
class DividerItem(
    val kind: Int,
    val target: Any?,
    val enabled: Boolean
) : (Any?) -> Any? {

    /**
     * Always selects kind 1, so `target` is a Context and the function maps a route model to its
     * label.
     */
    constructor(context: Context, enabled: Boolean) : this(1, context, enabled)

    /**
     * Returns Unit for kind 0 and the default branch, a possibly null String for kind 1, and the
     * same builder it was given for kind 2.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsReceiver
                val description = target as String
                SemanticsHelpers.setRole(receiver, 2)
                SemanticsHelpers.setContentDescription(receiver, description)
                // The toggle state mirrors `enabled`: true gives On and false gives Off.
                val toggleableState = if (enabled) ToggleableState.On else ToggleableState.Off
                receiver.toggleableState = toggleableState
                return Unit
            }
            1 -> {
                val transitStopRouteModel = p1 as TransitStopRouteModel
                val context = target as Context
                // The operator name is used only when `enabled` is true and the model has one. For
                // example, if it is disabled, or operatorName is null, the route name alone is
                // returned.
                val operatorName: String? = if (enabled) transitStopRouteModel.operatorName else null
                var name: String? = transitStopRouteModel.name
                if (operatorName != null) {
                    // Name and operator name fill the format arguments in that order. The result
                    // replaces the bare name.
                    val string2 = context.getString(2132017273, name, operatorName)
                    if (string2 != null) {
                        name = string2
                    }
                }
                return name
            }
            2 -> {
                val liveMonitoringService = target as NornerioLiveMonitoringService
                val liveMonitoringService2 = p1 as NotificationBuilder
                // `enabled` chooses between two title strings. The same choice is repeated for the
                // custom layout's text below.
                val string: String = liveMonitoringService.getString(
                    if (enabled) 2132017983 else 2132017981
                )
                liveMonitoringService2.setContentTitle(string)
                val intent: Intent? = liveMonitoringService.startIntent
                // The custom layout is only used when the service was not started from a schedule.
                if (intent == null || !intent.getBooleanExtra("IS_SCHEDULED", false)) {
                    val remoteViews = RemoteViews(
                        liveMonitoringService.getPackageName(),
                        2131558794
                    )
                    // Tints a view in the custom layout by calling setColorFilter on it with a
                    // color from the service's resources.
                    remoteViews.setInt(
                        2131362584,
                        "setColorFilter",
                        liveMonitoringService.getColor(2131100492)
                    )
                    remoteViews.setTextViewText(
                        2131363366,
                        liveMonitoringService.getString(
                            if (enabled) 2132017983 else 2132017981
                        )
                    )
                    liveMonitoringService2.setCustomContentView(remoteViews)
                    // Wraps the custom content in the system's standard notification decoration.
                    liveMonitoringService2.setStyle(DecoratedCustomViewStyle())
                }
                // Sets the subtext only when the service has one; otherwise the builder's subtext
                // is left as it was.
                val text: String? = liveMonitoringService.subText
                if (text != null) {
                    liveMonitoringService2.setSubText(text)
                }
                return liveMonitoringService2
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and expects an Intent argument and a
                // Payload target.
                val intent2 = p1 as Intent
                val payload = target as Payload
                intent2.putExtra("key_stop_calls_payload", payload)
                intent2.putExtra("key_disable_stop_selection", enabled)
                return Unit
            }
        }
    }
}
