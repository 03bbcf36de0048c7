package app.auth.result

/**
 * A sign-in provider (GoogleAuthSource); Koin collects every one for the sign-in screen.
 */
interface AuthProvider
