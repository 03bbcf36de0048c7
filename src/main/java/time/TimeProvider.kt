package time

/** The app's clock, as the map screen is given it ([app.clock.ClockService]). */
typealias TimeProvider = app.clock.ClockService
