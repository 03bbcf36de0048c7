package errors

import auth.TokenMappers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Kind 7: a failed token refresh ends in TokenMappers.FAILED instead of an error. */
class ErrorFunctions(private val kind: Int, private val source: Any) : Function<Throwable, SingleSource<TokenMappers>> {
    override fun apply(error: Throwable): SingleSource<TokenMappers> = Single.just(TokenMappers.FAILED)
}
