package preferences

/** The map's stop filters as last applied: one row per kind of stop, enabled unless hidden. */
typealias MapFilterState = List<app.map.StopFilter>
