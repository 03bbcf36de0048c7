package app.providers

/** The visual validation manager ([app.time2.ClockProvider]) as the ticket view model looks up its validation APIs. */
typealias ClockProviderImpl = app.time2.ClockProvider
