package journeyresults

/** The journey results list's adapter under the name JourneyResultsFragmentFactory resolves first. */
typealias DayComparator = app.journey.results.JourneyResultsAdapter
