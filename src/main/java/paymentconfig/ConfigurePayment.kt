package paymentconfig

import app.account.model.UserToken
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import io.reactivex.rxjava3.core.Completable
import paymentflow.ConfigRequired

/** The account action that sets up [definition]'s configuration through [configurator] (kind 0). */
class ConfigurePayment(
    val configurator: PaymentConfigurator,
    val definition: PaymentDefinitionModel,
    val required: ConfigRequired,
    val kind: Int
) : (UserToken) -> Completable {
    override fun invoke(token: UserToken): Completable = configurator.configure(token, definition, required)
}
