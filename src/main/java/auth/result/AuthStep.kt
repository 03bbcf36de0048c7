package auth.result

/** A payment provider's setup step: [Configured] once set up, or [FurtherAction] to run first. */
sealed class AuthStep
