package app.susi.verification

import app.lambdas3.AuthState

/** The user is being reloaded to check the verification: the progress dialog shows. */
object AuthLoading : AuthState()

/** The verification email was sent again. */
object VerificationEmailSent : AuthState()

/** The user cancelled the resend: its sheet closes. */
object ResendCancelled : AuthState()
