package app.userstate

/** The stored user's sign-in state, as `account.StateMapper.STATE` reads it from a `UserInfo`. */
sealed interface UserState

/** No user is stored (`UserInfo.EMPTY`). */
class SignedOutState : UserState

/** A user is signed in but its stored info could not be read (`UserInfo.ERROR`). */
class SignedInState : UserState

/** A signed-in user whose info was read. */
class EmptyObservable private constructor() : UserState {
    companion object {
        @JvmStatic
        fun create(): EmptyObservable = EmptyObservable()
    }
}
