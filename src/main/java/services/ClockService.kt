package services

/** ClockService under the name its importers use. */
typealias ClockService = app.clock.ClockService
