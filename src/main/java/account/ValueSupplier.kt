package account

import app.account.model.UserInfo
import app.account.model.UserToken
import app.account.update.AccountUpdateModel
import app.rx.Bindings
import app.rx.ObservableSchedulerContext
import io.reactivex.rxjava3.functions.Supplier
import kotlin.jvm.functions.Function1

class ValueSupplier
/**
 * Constructor of supplier.
 *
 * @param source the user token whose user info is updated, or the function that creates the bindings.
 *
 * @param mode the step index this operation will run
 *
 * @param input the input to be used for some operations in the supplier;
 * For update args, input has to be the account update model and for loading bindings input is the scheduler context
 *
 */
constructor(val source: Any, val mode: Int, val input: Any?) : Supplier<Any> {

    override fun get(): Any {
        return when (mode) {
            0 -> {
                val userToken = source as UserToken
                val account = input as AccountUpdateModel
                // Names, email and opt-in come from the update model. Id, verification, roles,
                // pictures, noAdverts and timestamp are kept from the stored user, so the
                // timestamp is not refreshed.
                val user = userToken.user
                UserInfo(user.accountId, account.firstName, account.lastName, account.email, user.emailVerified, account.emailOptIn, user.roles, user.picture, user.profile, user.noAdverts, user.timestamp)
            }
            else -> {
                // Every mode other than 0 expects a bindings creator and a scheduler context.
                // Other types throw ClassCastException only when get runs.
                @Suppress("UNCHECKED_CAST")
                val creator = source as Function1<ObservableSchedulerContext<*>, Bindings>
                val scheduler = input as ObservableSchedulerContext<*>
                creator(scheduler)
            }
        }
    }
}
