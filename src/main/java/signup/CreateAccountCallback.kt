package signup

/** LoginResultHandler (kind 1: a failed sign-up, 2: the created user) under the name the create-password screen's actions use. */
typealias CreateAccountCallback = app.di3.LoginResultHandler
