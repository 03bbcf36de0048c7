package app.di

/** A sign-in provider's identity as the sign-in screens read it: its [id] and the [displayName] shown for it. */
data class AuthProviderConfig(val id: String, val displayName: String)
