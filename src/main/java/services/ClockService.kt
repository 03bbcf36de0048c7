package services

/** ClockService under the name its first-commit importers use. */
typealias ClockService = app.clock.ClockService
