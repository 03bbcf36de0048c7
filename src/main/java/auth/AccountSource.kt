package auth

/** AccountSource under the name its first-commit importers use. */
typealias AccountSource = account.AccountSource
