package accounts

/** AccountSource2 under the name its first-commit importers use. */
typealias AccountSource = app.account.model.AccountSource2
