package numbers

/** NumberParser under the name its importers use. */
typealias NumberParser = parsing.NumberParser
