package accountrequest

/** AccountUpdateModel under the name its importers use. */
typealias AccountUpdateModel = app.account.update.AccountUpdateModel
