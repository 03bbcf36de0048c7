package signin

/** The sign-in screens' view model, under the name DeferredTask (kinds 3 and 6) uses. */
typealias SignInViewModel = app.di3.LoginViewModel
