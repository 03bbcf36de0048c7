/*
 * Wraps the platform MeasurementManager's callback calls as suspend functions. Each call hands the
 * manager a receiver made from the coroutine's continuation, and Runnable::run so the callback
 * runs on whatever thread the manager uses. The coroutine stays suspended until the manager
 * reports a result or an error.
 */
package app.executor

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import app.measurement.MeasurementRequests
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest as WebSourceRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest as WebTriggerRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {

    /**
     * The !! makes construction throw NullPointerException when the device returns no
     * MeasurementManager.
     */
    private val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

    /**
     * Resumes with the Int status passed to the receiver's onResult. An error passed to onError is
     * rethrown from the suspended call.
     */
    suspend fun getApiStatus() = suspendCancellableCoroutine<Int> { continuation ->
        measurementManager.getMeasurementApiStatus(
            Runnable::run,
            continuation.asOutcomeReceiver()
        )
    }

    /**
     * inputEvent may be null. The Any result is discarded, so the call returns once the manager
     * reports success, or throws if it reports an error.
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                uri,
                inputEvent,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                uri,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.webSourceRequest()
            // This operation always fails.
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.webTriggerRequest()
            // This operation always fails.
            throw NullPointerException()
        }
    }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.deletionRequest()
            // This operation always fails.
            throw NullPointerException()
        }
    }
}
