package accounts

/** AccountViewModel under the name its importers use. */
typealias AccountViewModelImpl = app.account.AccountViewModel
