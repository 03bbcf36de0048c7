package accounts

/** AccountViewModel under the name its first-commit importers use. */
typealias AccountViewModelImpl = app.account.AccountViewModel
