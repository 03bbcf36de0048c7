package app.ticketing.state

/** The travel-token list's screen state, as TravelTokenMapper makes it and TravelTokenViewModel posts it. */
typealias TravelTokenState = ViewState
