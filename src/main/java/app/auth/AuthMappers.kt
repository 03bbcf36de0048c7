/*
 * Turns auth states into tokens and validity flags as RxJava functions, one behaviour per mode;
 * AuthManager keeps one shared instance per mode and chains them over its state stream.
 */
package app.auth

import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever

/**
 * Mappers between authentication states and tokens, selected by [mode].
 */
class AuthMappers(@JvmField val mode: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (mode) {
            0 -> {
                // A state that carries a token yields a one-item Observable, and any other state
                // yields one that never emits, so a switchMap over states stays silent while in
                // error.
                when (val state = value as AuthState) {
                    is TokenState -> Observable.just(state.tokenModel)
                    is RefreshingState -> Observable.just(state.currentToken)
                    else -> ObservableNever.INSTANCE
                }
            }
            1 -> (value as TokenModel).hasTokens()
            else -> {
                // Mode 2, and any mode other than 0 or 1, wraps the token back into a TokenState.
                TokenState(value as TokenModel)
            }
        }
    }

    companion object {
        @JvmField
        val STATE_TO_OBSERVABLE = AuthMappers(0)

        @JvmField
        val TOKEN_IS_VALID = AuthMappers(1)

        @JvmField
        val TOKEN_TO_STATE = AuthMappers(2)
    }
}
