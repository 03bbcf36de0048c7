package paymentmethods

import android.content.Intent
import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.core.Single

/** The handler that pays with the payment methods of one provider and type. */
interface PaymentProvider : PaymentMethod {
    val icon: Drawable

    /**
     * Sets up a new method of this kind for [paymentDefinitionId]: finishes it from the [intent] it
     * returned with, or starts it through [authContext], which opens a provider session.
     */
    fun startSession(paymentDefinitionId: String, intent: Intent?, authContext: (String) -> Single<*>): Single<*>
}
