package app.journey.results

/** The journey results adapter's second name in the MainActivity scope (DefinitionRegistrar id 11): the interface JourneyResultsAdapter implements. */
typealias JourneyResultsHandler = DayComparator
