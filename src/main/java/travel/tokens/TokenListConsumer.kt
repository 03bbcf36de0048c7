/*
 * An RxJava Consumer that feeds a PelmeTorManager's token-list subject, with the kind fixed at
 * construction choosing what it does. Kinds 0 and 1 take a fresh TravelTokenListModel, publish it
 * as Success, then save it in the user store under token_list_model. Any other kind takes a
 * Throwable and publishes a Failure.
 */
package travel.tokens

import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import app.store.StoreFactory
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.travel_tokens.impl.PelmeTorManager
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModelSerializer
import io.reactivex.rxjava3.functions.Consumer

internal class TokenListConsumer(private val service: PelmeTorManager, private val kind: Int) : Consumer<kotlin.Any> {

    override fun accept(value: kotlin.Any) {
        when (kind) {
            0 -> {
                val model = value as TravelTokenListModel
                // The model is published before the store write, so subscribers already have it
                // even if the put throws.
                service.tokenListSubject.onNext(Success(model))
                (service.storeManager as StoreFactory).getStore(StoreManager.StoreType.USER)
                    .put("token_list_model", model, TravelTokenListModelSerializer)
            }
            1 -> {
                val model = value as TravelTokenListModel
                service.tokenListSubject.onNext(Success(model))
                (service.storeManager as StoreFactory).getStore(StoreManager.StoreType.USER)
                    .put("token_list_model", model, TravelTokenListModelSerializer)
            }
            else -> {
                // A value that is not a Throwable throws ClassCastException here.
                val t = value as Throwable
                // If the subject has no value yet, or its last Resource holds no model, the
                // Failure carries a null model beside the error.
                val subject = service.tokenListSubject
                // Keep the last known token list alongside the error
                subject.onNext(Failure((subject.value as Resource<*>?)?.get() as TravelTokenListModel?, t))
            }
        }
    }
}
