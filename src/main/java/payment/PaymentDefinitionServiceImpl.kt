package payment

import app.work.PaymentMethodRepo
import app.work.TokenMapper
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/** Finds the payment definition a saved payment method belongs to, from the backend's definitions. */
class PaymentDefinitionServiceImpl(private val repo: PaymentMethodRepo) {

    /** The payment definitions, fetched with the signed-in account's token. */
    @Suppress("UNCHECKED_CAST")
    fun getDefinitions(): Single<PaymentDefinitionListModel> =
        repo.config.performWithToken(TokenMapper(repo, 0)) as Single<PaymentDefinitionListModel>

    /** The definition of [method]'s type and provider; empty when the backend has none for it. */
    fun getDefinition(method: PaymentMethodModel): Single<Optional<PaymentDefinitionModel>> =
        getDefinitions().map { definitions ->
            Optional.ofNullable(definitions.items.firstOrNull { it.type == method.type && it.provider == method.provider })
        }
}
