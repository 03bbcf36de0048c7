package accountupdate

/** AccountUpdateModel under the name its first-commit importers use. */
typealias AccountUpdateModel = app.account.update.AccountUpdateModel
