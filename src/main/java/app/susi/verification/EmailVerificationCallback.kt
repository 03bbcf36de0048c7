package app.susi.verification

/** The forced flow's view model callbacks (0 logs a sign-out error, 1 posts it, 2 takes the reloaded user). */
typealias EmailVerificationCallback = app.lambdas3.SignOutCallback
