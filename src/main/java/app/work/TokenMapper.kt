package app.work

import app.account.model.UserToken
import paymentmethods.PaymentProvider

class TokenMapper(
    val owner: PaymentMethodRepo,
    val kind: Int
) :
    (UserToken) -> Any {

    override fun invoke(token: UserToken): Any {
        // Kind 0 sends only the token value; any other kind also sends the user id.
        return when (kind) {
            0 -> owner.service.getPaymentDefinitions(token.token.value)
            else -> owner.service.getPaymentMethods(token.token.value, token.user.id)
        }
    }

    companion object {
        /** The payment handler found for a definition, as the set-up chain of the payment vault takes it. */
        @JvmField
        val INSTANCE = io.reactivex.rxjava3.functions.Function<Any, Any> { it as PaymentProvider }
    }
}
