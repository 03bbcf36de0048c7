package app.auth.result

/** [Cancelled] under the name the sign-in view model gives it. */
typealias CancelledResult = Cancelled
