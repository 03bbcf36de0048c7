/*
 * Bundles several RxJava mapping steps into one class chosen by an integer mode. The four shared
 * companion instances fix the mode for each use, and modes 1 and 3 take the same branch.
 */
package account

import app.account.model.UserInfo
import app.state.AppState
import app.state.AppStates
import app.userstate.EmptyObservable
import app.userstate.SignedInState
import app.userstate.SignedOutState
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class StateMapper
/**
 * @param mode index number for the operation to be used internally
 */
(val mode: Int) : Function<Any, Any>, BiFunction<AppState, Boolean, Boolean> {

    companion object {
        @JvmField
        val STATE = StateMapper(0)
        @JvmField
        val OPTIONAL_USER = StateMapper(1)
        @JvmField
        val USER_KEY = StateMapper(2)
        @JvmField
        val USER_OR_DEFAULT = StateMapper(3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(i: Any): Any {
        // Mode 0 compares the UserInfo by equality against the EMPTY and ERROR sentinels to choose
        // a state object. Mode 2 returns the user's isValid result.
        return when (mode) {
            0 -> {
                val info = i as UserInfo
                if (info == UserInfo.EMPTY) {
                    SignedOutState()
                } else if (info == UserInfo.ERROR) {
                    SignedInState()
                } else {
                    EmptyObservable.create()
                }
            }
            2 -> {
                (i as UserInfo).isValid()
            }
            else -> {
                // Unwraps an Optional<UserInfo> and puts UserInfo.EMPTY in place of an empty one,
                // so later steps never receive null.
                val info: UserInfo? = (i as Optional<UserInfo>).orElse(null)
                info ?: UserInfo.EMPTY
            }
        }
    }

    // True only when appState equals AppStates and the flag is also true.
    override fun apply(appState: AppState, t2: Boolean): Boolean {
        return appState == AppStates && t2
    }
}
