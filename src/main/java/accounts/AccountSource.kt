package accounts

/** AccountSource2 under the name its importers use. */
typealias AccountSource = app.account.model.AccountSource2
