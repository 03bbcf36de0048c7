package co.zenbevo.android.lib.account_api.impl

/** The signed-in account's source (AccountSource2) as the payment vault's view model calls it. */
typealias AccountSessionManager = app.account.model.AccountSource2
