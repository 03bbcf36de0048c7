package app.callbacks2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.components2.ExecutionContext
import app.payment4.GooglePayPaymentProvider
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Callbacks chosen by [kind], each on the [target] it was made with:
 * - 0: a sensor stream's subscribe: the emitter goes to the [app.search.state.CallbackHandler] that
 *   SensorEventForwarder reads it from (SensorObservable).
 * - 3: the Google Pay provider's setup check: emits whether this device has the Google Play services
 *   that Google Pay needs (the wallet's own isReadyToPay is in play-services-wallet, not served).
 * - 15: a picker dialog's fragment result listener: passes each result on to the dialog's parent.
 * - 23: the transport runtime's critical section that schedules the work of every active context
 *   (the store is the [ExecutionContext]'s event store, the scheduler its work scheduler).
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    SingleOnSubscribe<Any>, io.reactivex.rxjava3.core.FlowableOnSubscribe<Any>, FragmentResultListener, SynchronizationGuard.CriticalSection<Any?> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val provider = target as GooglePayPaymentProvider
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(provider.context)
        emitter.onSuccess(status == ConnectionResult.SUCCESS)
    }

    override fun subscribe(emitter: io.reactivex.rxjava3.core.FlowableEmitter<Any>) {
        (target as app.search.state.CallbackHandler).payload = emitter
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The result goes on under the same key, so listeners on the parent's manager get it.
        (target as Fragment).parentFragmentManager.setFragmentResult(requestKey, result)
    }

    override fun execute(): Any? {
        val context = target as ExecutionContext
        for (transportContext in context.backend.loadActiveContexts()) {
            context.store.schedule(transportContext, 1)
        }
        return null
    }
}
