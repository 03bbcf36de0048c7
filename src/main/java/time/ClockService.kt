package time

/** ClockService under the name its importers use. */
typealias ClockService = app.clock.ClockService
