package app.lanveno

import analytics.AnalyticsEventBuilder
import app.tabs.TabInfo

/**
 * The parameters of the journey planner's "jp_time_mode_changed" event: the time mode of the tab
 * picked, "arrive_by" (tab 0) or "depart_at" (tab 1), as JourneyTimePickerDialogFragment orders its
 * tabs; [kind] is the caller's case number.
 */
class TimeModeEventParams(val kind: Int, val tab: TabInfo) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        builder.param("mode", if (tab.position == 0) "arrive_by" else "depart_at")
    }
}
