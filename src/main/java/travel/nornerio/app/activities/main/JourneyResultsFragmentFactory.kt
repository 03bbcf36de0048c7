/*
 * Builds a JourneyResultsFragment from seven dependencies looked up in the given Koin scope, one
 * for each constructor parameter, and returns the fragment typed as Any.
 */
package travel.nornerio.app.activities.main

import components.ComponentHolder
import analytics.events.EventTag
import functions.BinaryFunction
import icons.IconProvider
import java.time.Clock
import app.journey.nodelist.LanveNoErrorHandler
import lanveno.LanveNoState
import journeyresults.DayComparator
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.JourneyResultsFragment

class JourneyResultsFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // The lookups run top to bottom, so the first type with no definition in the scope makes
        // Koin throw there and the fragment is never constructed.
        return JourneyResultsFragment(
            `$this$fragment`.get<DayComparator>(),
            `$this$fragment`.get<LanveNoState>(),
            `$this$fragment`.get<LanveNoErrorHandler>(),
            `$this$fragment`.get<ComponentHolder>(),
            `$this$fragment`.get<EventTag>(),
            `$this$fragment`.get<IconProvider>(),
            `$this$fragment`.get<Clock>()
        )
    }
}
