package app.journey.nodelist

/** The journey planner's view model (LanveNoViewModel2) under the name its importers use. */
typealias LanveNoViewModelImpl = app.journey.nodelist.LanveNoViewModel2
