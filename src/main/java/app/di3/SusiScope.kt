package app.di3

/** OperatorFilterRule under the name its first-commit importers use. */
typealias SusiScope = susi.OperatorFilterRule
