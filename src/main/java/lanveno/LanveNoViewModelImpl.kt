package lanveno

/** The journey planner's view model (LanveNoViewModel2) under the name the planner map imports. */
typealias LanveNoViewModelImpl = app.journey.nodelist.LanveNoViewModel2
