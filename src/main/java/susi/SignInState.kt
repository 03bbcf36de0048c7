package susi

import androidx.navigation.NavDirections

/**
 * A state of the sign-in and sign-up screens, as LoginViewModel.signInState carries it: in
 * progress, failed (LoginError), done (LoginComplete), unverified, a password check, or a screen to
 * move to (SubmitState).
 */
interface SignInState

/** A sign-in is under way: the screen shows its progress dialog. */
object SignInInProgressState : SignInState {
    override fun toString(): String = "InProgress"
}

/** The account signed in but its email address is not verified yet. */
object UnverifiedState : SignInState {
    override fun toString(): String = "Unverified"
}

/** The flow moves on: the screen hands [action] to its navigator. */
data class SubmitState(val action: NavDirections) : SignInState
