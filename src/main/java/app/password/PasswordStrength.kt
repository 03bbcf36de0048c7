package app.password

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import co.zenbevo.android.lib.account_api.model.ext.PasswordStrengthResponseModelExt

/** Checks a new password's strength with the account service. */
open class PasswordStrengthViewModel(val accountService: Any)

object StrengthFunctions {
    /** The server's answer as the strength shown. */
    @JvmField
    val MAP_RESULT = Function<Any, Any> { (it as PasswordStrengthResponseModelExt) }

    /** A failed check shows no strength: the check never answers. */
    @JvmField
    val RESUME_ON_ERROR = Function<Throwable, SingleSource<Any>> { Single.never() }
}
