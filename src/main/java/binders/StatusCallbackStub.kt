package binders

import android.os.Binder
import tasks.TaskCompletion

/**
 * The binder a service calls back with a call's status: completes [completion] with [result] (kind
 * 1: with nothing), or fails it on an error status.
 */
class StatusCallbackStub(val result: Any?, val completion: TaskCompletion, val kind: Int) : Binder() {
    fun onStatus(statusCode: Int, message: String?) {
        if (statusCode <= 0) {
            completion.trySetResult(if (kind == 1) null else result)
        } else {
            completion.trySetException(
                com.google.android.gms.common.api.ApiException(
                    com.google.android.gms.common.api.Status(statusCode, message)
                )
            )
        }
    }
}
