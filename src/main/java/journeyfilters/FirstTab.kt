package journeyfilters

/** DividerItem under the name its first-commit importers use. */
typealias FirstTab = app.journey.filters.DividerItem
