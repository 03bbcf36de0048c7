package journeyfilters

/** OperatorListAction under the name its importers use. */
typealias SecondTab = app.journey.filters.OperatorListAction
