package app.session

/** The session state while a user is signed in. */
class SignedInState
