package validation

import app.clock.ClockService
import search.SearchResultsCache

/**
 * Koin also serves it as [SearchResultsCache]: the search results show while it is enabled.
 */
class TicketValidator(private val clockService: ClockService) : SearchResultsCache {

    var isEnabled: Boolean = false

    /** The preferences service it was built with (read for the accessibility mode). */
    val validator: ClockService get() = clockService

    override val isVisible: Boolean
        get() = isEnabled

    /** The stop-calls screen's name for the same flag: while it holds, the trip can't be saved. */
    val isValid: Boolean
        get() = isEnabled
}
