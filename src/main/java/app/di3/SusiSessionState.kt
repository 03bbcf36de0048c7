package app.di3

/** AppDependencies under the name its first-commit importers use. */
typealias SusiSessionState = susi.AppDependencies
