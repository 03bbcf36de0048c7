package app.payment.stripe

import android.content.Intent
import android.view.View
import auth.result.Authorised
import auth.result.FurtherActionWithIntent
import co.zenbevo.android.lib.payment.stripe.card.StripeCardPaymentActivity
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import com.stripe.android.model.PaymentIntent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import payment.PaymentMethodView

/**
 * The Stripe card handler's steps, chosen by [kind]:
 * - 0: a payment-method set-up session, as the payments backend sends it (its JSON), as the
 *   StripeSession whose client secret Stripe's add-card screen takes;
 * - 1 (a flatMap step): the payment intent of a checkout session, read from Stripe with the
 *   session's client secret (on the caller's thread: the chain runs on the io scheduler).
 */
internal class StripeStep(val owner: StripePaymentMethod, val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0 -> owner.transformer.decodeFromString(StripeSession.serializer(), value as String)
        1 -> Single.fromCallable {
            owner.stripe.retrievePaymentIntentSynchronous((value as StripeSession).clientSecret)
        }
        else -> throw IllegalStateException("StripeStepFactory kind $kind is not used by the app")
    }
}

/**
 * The Stripe card handler's step of [kind] (see [StripeStep]), as StripePaymentMethod builds it. The
 * name StripeStepFactory also stands for Play services' failure listener type (TypeAdapters implements
 * it); this is the function of that name.
 */
internal fun StripeStepFactory(owner: StripePaymentMethod, kind: Int): StripeStep = StripeStep(owner, kind)

/**
 * A checkout's Stripe payment intent as the handler's answer: when the card's bank asks for a
 * check (3-D Secure), Stripe's payment screen has to run first, with the intent's client secret;
 * otherwise the payment is authorised with the client secret.
 */
internal class AuthorisationMapper(val owner: StripePaymentMethod) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val paymentIntent = value as PaymentIntent
        val clientSecret = paymentIntent.clientSecret!!
        return if (paymentIntent.requiresAction()) {
            FurtherActionWithIntent(
                Intent(owner.context, StripeCardPaymentActivity::class.java).putExtra("STRIPE_CLIENT_SECRET", clientSecret)
            )
        } else {
            Authorised(clientSecret)
        }
    }
}

/** The client secret a Stripe payment screen returned with, as the authorisation of its payment. */
object IntentResultMapper : Function<Any, Any> {
    override fun apply(clientSecret: Any): Any = Authorised(clientSecret as String)
}

/**
 * Kind 0: while the card [view] is attached, a tap on it goes to [dispatcher] (the checkout's event
 * stream) as the view; detached, the view holds no listener.
 */
class AttachListener(val dispatcher: (Any?) -> Unit, val kind: Int, val view: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.setOnClickListener { dispatcher(it) }
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.setOnClickListener(null)
    }
}

/** Shows [text] (the saved card's descriptor) in the card view. */
fun PaymentMethodView.setPaymentMethodText(text: CharSequence?) {
    paymentMethodText = text
}
