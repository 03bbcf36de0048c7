package app.di3

/** AppDependencies under the name its importers use. */
typealias SusiSessionState = susi.AppDependencies
