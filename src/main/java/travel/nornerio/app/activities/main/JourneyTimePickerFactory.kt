/*
 * Builds a JourneyTimePickerDialogFragment from four dependencies fetched from the given Koin
 * scope and returns it typed as Any.
 */
package travel.nornerio.app.activities.main

import analytics.AnalyticsTracker
import components.ComponentHolder
import functions.BinaryFunction
import java.time.Clock
import lanveno.LanveNoState
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import travel.nornerio.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment

class JourneyTimePickerFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    /**
     * Each invocation yields a new dialog instance, and the context argument is not passed on, so
     * the dialog gets only what the scope resolves.
     */
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // The order must follow the dialog's constructor: LanveNoState, Clock,
        // ComponentHolder, AnalyticsTracker.
        return JourneyTimePickerDialogFragment(
            `$this$fragment`.get<LanveNoState>(),
            `$this$fragment`.get<Clock>(),
            `$this$fragment`.get<ComponentHolder>(),
            `$this$fragment`.get<AnalyticsTracker>()
        )
    }
}
