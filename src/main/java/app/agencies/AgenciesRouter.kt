package app.agencies

/** The agencies list's error mapper (bound as the AgencyEventHandler AgenciesFragment takes), under the name the MainActivity scope registers. */
typealias AgenciesRouter = AgencyListAdapter
