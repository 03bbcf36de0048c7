/*
 * Implements the Function1 shape that RxJava Kotlin's subscribeBy takes, so one class can serve as
 * both onError and onSuccess for each of the view model's chains. The subscribe site fixes which
 * kind goes with which callback.
 */
package app.bindings.factory

import android.content.Intent
import app.resource.Failure
import app.resource.Success
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel

/**
 * Posts a result to one of [owner]'s streams; [kind] picks the stream and whether the value is a failure or a success.
 */
class PaymentResultHandler(
    val owner: PaymentViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Casts are unchecked, so a p1 of another type throws ClassCastException. Any kind outside
     * 0–5, such as 6, falls to the else branch. For the list models only items is posted.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> owner.loadState.postValue(Failure<Any?>(error = (p1 as Throwable)))
            1 -> owner.purchaseState.postValue(Failure<Any?>(error = (p1 as Throwable)))
            2 -> owner.purchaseState.postValue(Success(data = (p1 as Intent)))
            3 -> owner.definitionsState.postValue(Failure<Any?>(error = (p1 as Throwable)))
            4 -> owner.definitionsState.postValue(Success(data = (p1 as PaymentDefinitionListModel).items))
            5 -> owner.methodsState.postValue(Failure<Any?>(error = (p1 as Throwable)))
            else -> owner.methodsState.postValue(Success(data = (p1 as PaymentMethodListModel).items))
        }
    }
}
