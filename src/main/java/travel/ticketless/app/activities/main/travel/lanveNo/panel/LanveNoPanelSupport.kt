package travel.ticketless.app.activities.main.travel.lanveNo.panel

import analytics.AnalyticsTracker
import app.util2.KoinGlobals
import search.SearchResultsCache

/**
 * Whether the journey planner's panel lock is on (the view model's panelLock, served by Koin as
 * SearchResultsCache): while it is, the details screen keeps the panel fixed and expanded.
 */
internal val AnalyticsTracker.isActivated: Boolean
    get() = KoinGlobals.getKoin().get<SearchResultsCache>().isVisible
