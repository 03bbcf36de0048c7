package app.ticketing.state

/**
 * The travel-token list screen's view model as its content sees it: retry reloads the token list.
 */
interface ScheduleViewModel {
    fun refreshTokenList()
}
