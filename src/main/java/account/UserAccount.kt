package account

/** The signed-in account's user info, as the sign-in results hand it on. */
typealias UserAccount = app.account.model.UserInfo
