package app.auth.result

/** [Error] under the name the sign-in view model gives it. */
typealias ErrorResult = Error
