package planner

/** The journey planner's view model under the name the planner screen casts it to. */
typealias JourneyPlannerViewModelImpl = app.journey.nodelist.LanveNoViewModel2
