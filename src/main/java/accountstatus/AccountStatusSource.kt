package accountstatus

import io.reactivex.rxjava3.functions.Function

/** Where the account state comes from: the account manager. */
class AccountStatusSource(val accountManager: Any)

/** The state when no one is signed in. */
object NoAccountState

/** The account state an account event gives: kind 1 for user changes, kind 0 for the account. */
class AccountStatusMapper(private val source: AccountStatusSource, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0, 1 -> value
        else -> throw IllegalStateException("AccountStatusMapper kind $kind")
    }
}
