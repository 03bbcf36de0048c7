package app.work

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.account.model.AccountSource2
import auth.result.ImageLoader
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import paymentmethods.PaymentMethod
import paymentmethods.PaymentMethodService

/**
 * The user's payment methods and the payment definitions, read from the payments backend with the
 * signed-in account's token; [handlers] holds the payment handler of each definition.
 */
class PaymentMethodRepo(
    val service: PaymentApi,
    val handlers: PaymentMethodService,
    val config: AccountSource2,
) : ImageLoader {
    /** The account the requests are made for, as the view models reach it. */
    val accountManager: AccountSource2
        get() = config

    /** The same account, under the name the gifting checkout reads it. */
    val accountSource: AccountSource2
        get() = config

    /** Finds the payment definition of a saved payment method (TaskHandler kind 12). */
    val definitionService: payment.PaymentDefinitionServiceImpl by lazy { payment.PaymentDefinitionServiceImpl(this) }

    /** The handler that pays with [definition], or null when none handles it. */
    fun findHandler(definition: PaymentDefinitionModel) = handlers.find(definition)

    /** A method that no handler pays with shows no icon. */
    override fun loadIcon(method: PaymentMethod): Drawable = handlers.find(method)?.icon ?: ColorDrawable(Color.TRANSPARENT)

    override fun getCardDescriptor(method: PaymentMethod) = handlers.find(method)
}
