package journeyfilters

/** OperatorListAction under the name its first-commit importers use. */
typealias SecondTab = app.journey.filters.OperatorListAction
