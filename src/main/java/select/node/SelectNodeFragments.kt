package select.node

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import selectnode.SelectNodeViewModel
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.common.SelectNodeFragment

/** The select-node screen's analytics tracker (the base fragment's). */
internal fun SelectNodeFragment.getAnalytics(): AnalyticsTracker = analytics

/** The activity's search view model, whose search history the screen lists. */
internal fun SelectNodeFragment.getViewModel(): Any = activityViewModel<SelectNodeViewModel>().value

/** The event logged when a node is picked ([SelectNodeFragment.getSelectedEvent]). */
internal val SelectNodeFragment.selectedEvent: String
    get() = getSelectedEvent()

/** Logs [name] with the parameters [params] fills in. */
internal fun AnalyticsTracker.log(name: String, params: (AnalyticsEventBuilder) -> Any?) = logEvent(name) { params(this) }

/** The searched place, stop or location of a picked result. */
internal val travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel.SearchResult.searchItem
    get() = result
