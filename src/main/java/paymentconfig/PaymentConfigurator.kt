package paymentconfig

import app.account.model.UserToken
import co.zenbevo.android.lib.account_api.impl.AccountRepositoryImpl
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import io.reactivex.rxjava3.core.Completable
import paymentflow.ConfigRequired

/** Sets up a payment definition's configuration for the signed-in account ([configure]) where it needs one. */
class PaymentConfigurator(
    val accountRepository: AccountRepositoryImpl,
    val configure: (UserToken, PaymentDefinitionModel, ConfigRequired) -> Completable
)
