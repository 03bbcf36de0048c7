package app.session

/** The session state once the user is signed out (the sign-in check failed with an IllegalStateException). */
class SignedOutState
