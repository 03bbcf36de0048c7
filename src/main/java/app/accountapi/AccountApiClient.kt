package app.accountapi

import account.AccountApi

/** The account server's Retrofit service. */
class AccountApiClient(val service: AccountApi)
