package app.auth

import app.auth.result.AuthResult

/** Takes a sign-in provider's outcome (the sign-in view model's handleLoginResult). */
typealias AuthResultCallback = (AuthResult) -> Unit
