package app.di3

/** OperatorFilterRule under the name its importers use. */
typealias SusiScope = susi.OperatorFilterRule
