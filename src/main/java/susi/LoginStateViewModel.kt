package susi

/** The sign-in view model (LoginViewModel, the activity's) under the name the sign-in screen asks Koin for. */
typealias LoginStateViewModel = app.di3.LoginViewModel
