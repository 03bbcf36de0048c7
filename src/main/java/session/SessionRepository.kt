package session

/** The auth manager, which holds the signed-in token state, under the name the sign-in view model reads the session from. */
typealias SessionRepository = app.auth.AuthManager
