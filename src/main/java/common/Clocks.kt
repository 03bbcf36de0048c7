package common

/** The clock helper under the name its importers use. */
typealias Clocks = support.Clocks
