package auth

/** SignedInState (session) under the name its first-commit importers use. */
typealias SignedInState = session.SignedInState
