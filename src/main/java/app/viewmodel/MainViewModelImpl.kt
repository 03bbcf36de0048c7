package app.viewmodel

/** The account view model the screens share with their activity, under the name the feedback prompt casts to. */
typealias MainViewModelImpl = app.account.AccountViewModel
