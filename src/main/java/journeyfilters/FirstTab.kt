package journeyfilters

/** DividerItem under the name its importers use. */
typealias FirstTab = app.journey.filters.DividerItem
