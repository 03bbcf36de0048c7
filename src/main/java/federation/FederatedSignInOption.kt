package federation

import app.di.GoogleAuthSource

/** A federated sign-in choice of the sign-in screen: the [provider] whose sign-in screen it opens. */
class FederatedSignInOption(val provider: GoogleAuthSource)
