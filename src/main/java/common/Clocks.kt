package common

/** The clock helper under the name its first-commit importers use. */
typealias Clocks = support.Clocks
