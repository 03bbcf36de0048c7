package auth

/** SignedInState (session) under the name its importers use. */
typealias SignedInState = session.SignedInState
