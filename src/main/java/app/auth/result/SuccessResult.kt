package app.auth.result

/** [Success] under the name the sign-in view model gives it. */
typealias SuccessResult = Success
