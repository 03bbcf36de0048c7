package auth

/** AccountSource under the name its importers use. */
typealias AccountSource = account.AccountSource
