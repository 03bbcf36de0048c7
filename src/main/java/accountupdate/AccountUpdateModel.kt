package accountupdate

/** AccountUpdateModel under the name its importers use. */
typealias AccountUpdateModel = app.account.update.AccountUpdateModel
