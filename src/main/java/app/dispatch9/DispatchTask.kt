/*
 * Runs one of five deferred callbacks chosen by kind, so each call can be queued as a Runnable and
 * executed later. The constructor only stores target, code, payload and kind. run() casts target
 * and payload to the types its branch expects and passes code on as the result code, sequence id
 * or error code.
 */
package app.dispatch9

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import androidx.activity.result.ActivityResultRegistry
import app.activity.ComponentRegistry
import app.camera.TicketAccount
import app.contract.ImmediateResult
import app.support.CaptureCallbackHolder
import java.io.Serializable

class DispatchTask : Runnable {
    val target: Any
    val payload: Any?
    val code: Int
    val kind: Int
    constructor(target: Any, code: Int, payload: Any?, kind: Int) {
        this.target = target
        this.code = code
        this.payload = payload
        this.kind = kind
    }

    /**
     * Stores the AutoCloseable as the payload; the kind passed in still decides how run() casts
     * it.
     */
    constructor(target: Any, closeable: AutoCloseable, code: Int, kind: Int) : this(target, code, closeable, kind) {}

    override fun run() {
        // A target or payload that does not match the branch for kind fails with
        // ClassCastException when run() executes, not at construction.
        when (kind) {
            0 -> (target as DividerItem).listener.onResult(
                code,
                payload as Serializable?
            )

            1 -> {
                // Delivers a result that was available without launching anything.
                val registry: ActivityResultRegistry = target as ComponentRegistry
                val result = (payload as ImmediateResult).value
                registry.dispatchResult(code, result)
            }

            2 -> {
                val registry: ActivityResultRegistry = target as ComponentRegistry
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // Result code 0 is Activity.RESULT_CANCELED. The exception travels inside the
                // intent extra rather than being thrown.
                registry.dispatchResult(code, 0, intent)
            }

            3 -> ((target as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(
                payload as CameraCaptureSession,
                code
            )

            else -> (target as TicketAccount).stateCallback.onError(
                payload as CameraDevice, code
            )
        }
    }
}
