package mappers

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Single function object whose behaviour is selected by [kind]; [target] is the captured receiver.
 * Kind 17 is the application's start step on the first account state (target: the account
 * controller, FatTransitDatabaseHelper): the state goes on unchanged to account.AccountCallback.
 * Kind 16 (LoginViewModel's sign-in results) has no body: like any other kind, it throws.
 */
class SingleMapper(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function<Any, SingleSource<Any>> {
    override fun apply(value: Any): SingleSource<Any> = when (kind) {
        17 -> Single.just(value)
        else -> throw UnsupportedOperationException("SingleMapper kind $kind")
    }
}
