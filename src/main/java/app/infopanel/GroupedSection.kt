package app.infopanel

/** The arrivals list's "grouped by route" section ([Grouped]) under the name the panel handlers use. */
typealias GroupedSection = Grouped
