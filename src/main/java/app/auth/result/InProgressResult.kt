package app.auth.result

/** [InProgress] under the name the sign-in view model gives it. */
typealias InProgressResult = InProgress
