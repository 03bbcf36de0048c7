package app.account.model

/** The account manager as its Koin binding names it. */
typealias AccountManager = AccountSource2
