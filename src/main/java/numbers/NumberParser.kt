package numbers

/** NumberParser under the name its first-commit importers use. */
typealias NumberParser = parsing.NumberParser
