package app.milebex

/** The main screen's host as the rating/feedback prompt sees it, under the name the MainActivity scope registers. */
typealias MileBexProvider = MileBexHost
