/*
 * Wraps a repository service call as a function of a user token: kind 0 deletes the payment method
 * named by argument, any other kind opens a management session with an empty body.
 */
package app.work

import app.account.model.UserToken
import okhttp3.RequestBody.Companion.toRequestBody

class ProviderMethodMapper(
    val owner: PaymentMethodRepo,
    val argument: String,
    val kind: Int
) : (UserToken) -> Any {

    override fun invoke(token: UserToken): Any {
        return when (kind) {
            0 -> owner.service.deletePaymentMethod(token.token.value, token.user.id, argument)
            else -> owner.service.createManagementSession(token.token.value, argument, ByteArray(0).toRequestBody())
        }
    }
}
