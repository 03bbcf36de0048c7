/*
 * Describes a card payment provider and drives its authorization as an RxJava Single. authorize()
 * picks one of three paths. An empty basket is authorised at once with an empty reference. A
 * supplied intent is read for a session id through PaymentResultCallable and ResultMapper.
 * Otherwise the PaymentStarter is invoked with the callback URL, and its result is mapped into a
 * further action that carries an Intent. Availability is always true, session setup returns an
 * empty Configured, and no custom view is supplied.
 */
package app.payment3

import kotlinx.serialization.json.Json
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import app.checkout.PaymentStarter
import app.interop.MultiDispatch
import app.list.RecyclerViewManager
import app.reservations2.ReservationAdapter
import app.util.concatThree
import app.util2.ThemeColors
import app.util3.PaymentMethodDefaults
import app.util3.StringFormatUtils
import auth.result.Authorised
import auth.result.Configured
import auth.result.ImageLoader
import paymentmethods.PaymentMethod
import paymentmethods.PaymentProvider
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import kotlin.NoWhenBranchMatchedException
import auth.result.PaymentMethod2

class LittlePayMethod : PaymentProvider {
    val callbackUrl: String
    val context: Context
    val jsonCodec: Json

    constructor(context: Context) {
        this.context = context
        callbackUrl = concatThree("littlepay-payment-nornerio://", context.getPackageName(), "/littlepay-callback")
        jsonCodec = JsonUtxDefaults.defaultJson
    }

    override val displayFormat: String get() {
        return "%s"
    }

    override val icon: Drawable
        get() = ThemeColors.resolveDrawable(context, 2131231019)!!

    override val type: String
        get() = "Card"

    override val provider: String
        get() = "littlepaypsp"

    fun getPaymentMethodIcon(paymentManager: ImageLoader): Drawable {
        return loadIcon(paymentManager)
    }

    override fun isAvailable(): Single<Boolean> {
        return Single.just(true)
    }

    override fun authorize(
        paymentMethod: PaymentMethodModel,
        basket: BasketModel,
        invoker: PaymentStarter,
        intent: Intent?
    ): Single<*> {
        val isEmpty = StringFormatUtils.isBasketEmpty(basket)
        val single: Single<*>
        if (isEmpty) {
            single = Single.just(Authorised(""))
        } else {
            if (isEmpty) {
                throw NoWhenBranchMatchedException()
            }
            if (intent != null) {
                // SingleFromCallable defers reading the intent until subscription, so a missing
                // session id surfaces as an onError carrying a PaymentProviderError rather than as
                // a throw here.
                single = SingleFromCallable(PaymentResultCallable(0, intent))
                    .map(ResultMapper.stringMapper)
            } else {
                // The final intentMapper casts whatever MultiDispatch and ReservationAdapter
                // produce to Intent, so that chain must end with an Intent or the Single fails
                // with ClassCastException.
                return (invoker
                    .invoke(
                        paymentMethod.provider,
                        paymentMethod.paymentMethodId,
                        basket.basketId,
                        callbackUrl,
                        null
                    ) as Single<*>)
                    .map(MultiDispatch(4, this))
                    .map(ReservationAdapter(10, this))
                    .map(ResultMapper.intentMapper)
            }
        }
        return single
    }

    override fun startSession(
        paymentDefinitionId: String,
        intent: Intent?,
        authContext: (String) -> Single<*>
    ): Single<*> {
        // Ignores all arguments, including authContext, which is never called.
        return Single.just(Configured("", null, null))
    }

    override fun createView(
        context: Context,
        paymentMethod: PaymentMethodModel,
        basket: BasketModel,
        recyclerViewManager: RecyclerViewManager
    ): View? {
        return null
    }

    fun isSameAs(other: PaymentMethod): Boolean {
        // Compares only key, so any other property of the two methods is ignored.
        return key == other.key
    }
}
