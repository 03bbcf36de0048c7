/*
 * Wraps a camera2 capture callback so that each of its seven events is posted to an executor
 * instead of running on the thread that delivered it; the arguments are passed on unchanged.
 * Events keep their order only if the executor runs tasks one at a time in order; a pool may
 * deliver a capture's completion before its start.
 */
package camerainterop

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import java.util.concurrent.Executor

/** A capture callback that hands each event to [callback] on [executor] (camera2 compat below API 28). */
class ExecutorCallback(
    private val executor: Executor,
    private val callback: CameraCaptureSession.CaptureCallback,
) : CameraCaptureSession.CaptureCallback() {

    /**
     * Returns as soon as the task is queued, not once callback has run.
     */
    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
        executor.execute { callback.onCaptureStarted(session, request, timestamp, frameNumber) }
    }

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
        executor.execute { callback.onCaptureProgressed(session, request, partialResult) }
    }

    /**
     * The result object is handed on as it is, not copied, and is read whenever the executor runs.
     */
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        executor.execute { callback.onCaptureCompleted(session, request, result) }
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        executor.execute { callback.onCaptureFailed(session, request, failure) }
    }

    override fun onCaptureSequenceCompleted(session: CameraCaptureSession, sequenceId: Int, frameNumber: Long) {
        executor.execute { callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber) }
    }

    /**
     * Sequence events carry no request; only the sequence id ties them to captures.
     */
    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        executor.execute { callback.onCaptureSequenceAborted(session, sequenceId) }
    }

    override fun onCaptureBufferLost(session: CameraCaptureSession, request: CaptureRequest, target: Surface, frameNumber: Long) {
        executor.execute { callback.onCaptureBufferLost(session, request, target, frameNumber) }
    }
}
