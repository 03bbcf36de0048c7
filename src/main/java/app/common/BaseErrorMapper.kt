package app.common

/** BaseErrorMapper under the name its importers use. */
typealias BaseErrorMapper = app.util2.BaseErrorMapper
