package accounts

/** The account view model (app.account.AccountViewModel) the email verification dialogs read, under the name the wallet screen gives it. */
typealias BaseViewModel = app.account.AccountViewModel
