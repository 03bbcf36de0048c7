/*
 * Holds one of three handlers for the journey details fragment, chosen by function2. With 0 it
 * navigates back and logs an event. With 1 it sends a tapped list item to disruptions, stop
 * selection or a URL. With any other value it binds a journey to the header and the details
 * adapter. p1 is ignored for 0; otherwise it must be a ListItem or a Journey, or the cast throws
 * ClassCastException.
 */
package app.journey

import android.widget.TextView
import app.navigation.MainNavigator
import app.journey.nodelist.LanveNoViewModel2
import app.journey.results.SegmentAdapter
import java.time.format.DateTimeFormatter
import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsFragment

internal class JourneyDetailsCallback(val fragment: JourneyDetailsFragment, val function2: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (function2) {
            0 -> {
                (fragment.coordinator as MainNavigator).navigateBack()
                fragment.prefs.logEvent("jp_back_tapped", {})
            }
            1 -> {
                val item = p1 as ListItem
                // A ListItem that is not one of the three listed subtypes throws
                // NoWhenBranchMatchedException.
                when (item) {
                    is DisruptionsList -> (fragment.coordinator as MainNavigator).showDisruptions((item as DisruptionsList).disruptions)
                    is Stop -> (fragment.viewModel.value as LanveNoViewModel2).stopSelected.postValue(Pair((item as Stop).name, (item as Stop).location))
                    is CustomLink -> (fragment.coordinator as MainNavigator).openUrl((item as CustomLink).url)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val journey = p1 as Journey

                fragment.binding20.header.set(journey.originalJourney)
                fragment.binding20.header.setSegmentsAdapter(SegmentAdapter(fragment.requireActivity().applicationContext, fragment.iconManager, journey.originalJourney.segments))

                val requireContext = fragment.requireContext()
                // This TextView is never added to a layout; it only supplies a paint with the
                // given text appearance to measure times.
                val textView = TextView(requireContext).apply { this.setTextAppearance(2132083587) }
                // Width of the widest departure time among the segments, null when there are none
                val maxTime = journey.segments.maxOfOrNull { segment ->
                    Math.nextUp(textView.paint.measureText((segment as JourneySegment).departureTime.format(fragment.lazyValue.value as DateTimeFormatter))).toInt()
                }

                val adapter = fragment.journeyDetailsAdapter as JourneyDetailsAdapter
                // This is null when the journey has no segments.
                adapter.maxDepartureWidth = maxTime
                adapter.useHybridDistanceUnits = journey.useHybridDistanceUnits
                // The list is handed over from a task queued on the adapter's executor, not
                // submitted in this call.
                adapter.executor.submit(Runnable { adapter.submitList(journey.segments) })
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
