package account

/** The user manager as the app's screens and workers see it: the same interface as AccountSource2. */
typealias AccountSource = app.account.model.AccountSource2
