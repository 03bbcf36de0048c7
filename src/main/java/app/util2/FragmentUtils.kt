package app.util2

/** FragmentUtils (app.util3) under the name its importers use. */
typealias FragmentUtils = app.util3.FragmentUtils
