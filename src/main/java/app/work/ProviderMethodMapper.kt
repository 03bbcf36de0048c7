package app.work

import app.account.model.UserToken
import df.o_2

class ProviderMethodMapper(
    val owner: PaymentMethodRepo,
    val argument: String,
    val kind: Int
) : (UserToken) -> Any {

    override fun invoke(token: UserToken): Any {
        // Kind 0 looks up by method with the user id; any other kind looks up by provider without
        // it.
        return when (kind) {
            0 -> owner.service.deletePaymentMethod(token.token.value, token.user.id, argument)
            else -> owner.service.createManagementSession(token.token.value, argument, o_2.a)
        }
    }
}
