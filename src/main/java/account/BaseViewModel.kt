package account

/** The account view model (the signed-in user's profile as userInfoStateLive), as the ticket and reservations screens import it. */
typealias BaseViewModel = app.account.AccountViewModel
