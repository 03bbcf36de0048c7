package co.zenbevo.android.lib.account_api.impl

/** The account service: [client] reaches the account server. */
open class AccountServiceImpl(val client: Any)
