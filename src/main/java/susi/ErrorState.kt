package susi

/** A failed sign-in (LoginError, which carries the error) under the name the sign-in screen uses. */
typealias ErrorState = app.di3.LoginError
