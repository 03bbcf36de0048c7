package app.agencyscope

/** The main screen's host as the agencies tab sees it, under the name the MainActivity scope registers. */
typealias AgencyScopeState = app.agencies.MapRenderer
