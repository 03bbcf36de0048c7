package app.common

/** BaseErrorMapper under the name its first-commit importers use. */
typealias BaseErrorMapper = app.util2.BaseErrorMapper
