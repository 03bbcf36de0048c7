package session

/** The signed-in user's account, as the account module binds it as a secondary type (AccountSource). */
typealias UserSession = app.account.model.AccountSource
