package accountrequest

/** AccountUpdateModel under the name its first-commit importers use. */
typealias AccountUpdateModel = app.account.update.AccountUpdateModel
