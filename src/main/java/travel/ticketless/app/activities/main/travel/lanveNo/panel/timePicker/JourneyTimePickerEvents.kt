package travel.ticketless.app.activities.main.travel.lanveNo.panel.timePicker

import analytics.AnalyticsTracker
import android.content.res.Resources
import android.view.View

/** The journey time picker's analytics events. */
internal sealed class JourneyTimePickerEvent(val name: String)

internal object LanveNoCalendarOpenedEvent : JourneyTimePickerEvent("jp_calendar_opened")

internal object LanveNoArriveByTapEvent : JourneyTimePickerEvent("jp_arrive_by_tapped")

internal object LanveNoDepartAtTapEvent : JourneyTimePickerEvent("jp_depart_at_tapped")

/** Logs [event] with the tapped view's id name and its analytics tag. */
internal fun AnalyticsTracker.track(event: JourneyTimePickerEvent, actionViewName: String?, actionViewTag: String?) {
    logEvent(event.name) {
        param("action_view_name", actionViewName)
        param("action_view_tag", actionViewTag)
    }
}

/** This view id's entry name, e.g. "button_date". */
internal fun Int.getResourceName(resources: Resources): String = resources.getResourceEntryName(this)

/** The string [view] holds under this tag key, if any. */
internal fun Int.getStringTagValue(view: View): String? = view.getTag(this) as? String
