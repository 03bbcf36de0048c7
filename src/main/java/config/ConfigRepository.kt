package config

/** The ticket lists' config source under the name their first-commit files import. */
typealias ConfigRepository = app.configuration.ConfigRepository
