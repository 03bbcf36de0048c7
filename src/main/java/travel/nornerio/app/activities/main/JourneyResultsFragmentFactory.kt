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
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsFragment

/**
 * Creates a JourneyResultsFragment with seven constructor arguments. The arity 2 given to Lambda
 * matches the Scope and InstanceContext parameters of invoke.
 */
class JourneyResultsFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // Arguments are positional and follow JourneyResultsFragment's constructor order. An
        // added, removed or reordered constructor parameter must be mirrored here.
        return JourneyResultsFragment(
            `$this$fragment`.b(null, null, DayComparator::class),
            `$this$fragment`.b(null, null, LanveNoState::class),
            `$this$fragment`.b(null, null, LanveNoErrorHandler::class),
            `$this$fragment`.b(null, null, ComponentHolder::class),
            `$this$fragment`.b(null, null, EventTag::class),
            `$this$fragment`.b(null, null, IconProvider::class),
            `$this$fragment`.b(null, null, Clock::class)
        )
    }
}
