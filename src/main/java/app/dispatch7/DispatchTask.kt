/*
 * Runs one of several deferred jobs, chosen by i, by casting the four constructor arguments to
 * what that job needs: finishing a future after a surface processor takes input, releasing a
 * texture view's surface, scheduling a transport event, hooking bottom-panel updates to a
 * transaction commit, cancelling and rescheduling work, or forwarding camera2 capture callbacks.
 */
package app.dispatch7

import com.google.android.datatransport.runtime.backends.TransportBackend
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.fragment.app.FragmentTransaction
import androidx.work.impl.WorkDatabase
import app.compose.lambdas.DispatchingLambda
import androidx.work.impl.model.WorkGenerationalId
import app.dispatch4.LambdaDispatcher
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import app.ranges.FloatRange
import app.tasks.CleanupTask
import app.nornerio.callbacks.LambdaRouter
import app.util2.Logs
import app.util3.TransactionHelpers
import app.util3.coerceIn
import app.work.tasks.TextureViewImpl
import app.workdb.AttachListener
import androidx.work.impl.Scheduler
import camera.CodecFeature
import capture.CallbackHolder
import com.google.android.datatransport.runtime.EventInternal
import events.TransportRequest
import functions.ZeroArgFunction
import com.google.android.datatransport.TransportScheduleCallback
import transport.Scheduler2
import travel.ticketless.app.ui.panel.BottomPanelFragment
import androidx.work.Configuration
import java.util.Arrays
import app.util2.ExecutorProvider

/**
 * What args1 to args4 mean depends entirely on i, and an argument of the wrong type only shows up
 * as a ClassCastException when run is called.
 */
class DispatchTask(val args1: Any?, val args2: Any?, val args3: Any?, val args4: Any?, val i: Int) : Runnable {
    override fun run() {
        // The local names are swapped: arg2 holds args1 and arg holds args2, while arg3 and arg4
        // match args3 and args4.
        val arg4 = args4
        val arg3 = args3
        val arg = args2
        val arg2 = args1
        when (i) {
            0 -> {
                val future = arg4 as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                val processor = arg2 as SurfaceProcessor
                // A RuntimeException from onInput is passed to future.setException instead of escaping the
                // executor. Other throwables are not caught.
                try {
                    processor.delegate.onInput(arg as CodecFeature?, arg3 as SessionRequest?)
                    future.set(null)
                } catch (e: RuntimeException) {
                    future.setException(e)
                }
            }
            1 -> {
                val textureViewImpl = arg2 as TextureViewImpl
                Logs.debug("TextureViewImpl", "Safe to release surface.")
                textureViewImpl.releaseListener?.notifyReleased()
                textureViewImpl.releaseListener = null
                (arg as Surface).release()

                // Each field is cleared only if it still holds the very future or request this
                // task was given, so one stored on the view since then is kept.
                if (textureViewImpl.releaseFuture === arg3) {
                    textureViewImpl.releaseFuture = null
                }

                if (textureViewImpl.surfaceRequest === arg4) {
                    textureViewImpl.surfaceRequest = null
                }
            }
            2 -> {
                val request = arg as TransportRequest
                val callback = arg3 as TransportScheduleCallback
                val event = arg4 as EventInternal?
                val scheduler = arg2 as Scheduler2
                val logger = Scheduler2.logger
                try {
                    // Backends are found by the request's name, and a missing one is reported to
                    // the callback as an IllegalArgumentException rather than thrown.
                    val backend = scheduler.backend.get(request.backendName)
                    if (backend == null) {
                        val str10 = "Transport backend '" + request.backendName + "' is not registered"
                        logger.warning(str10)
                        callback.onSchedule(IllegalArgumentException(str10))
                    } else {
                        val adapter = backend as TransportBackend
                        // The backend decorates the event first, then the store step runs inside
                        // the guard's critical section, and only after that is the callback told
                        // null.
                        val decorated = adapter.decorate(event)
                        (scheduler.config as SynchronizationGuard).runCriticalSection(
                            CleanupTask(scheduler, request, decorated, 8)
                        )
                        callback.onSchedule(null)
                    }
                } catch (err: Exception) {
                    // Any Exception from the lookup, the decoration or the critical section is
                    // logged and passed to the callback instead of propagating.
                    logger.warning("Error scheduling event " + err.message)
                    callback.onSchedule(err)
                }
            }
            3 -> {
                val transaction = arg2 as FragmentTransaction
                val fragment = arg3 as BottomPanelFragment
                val content = arg4 as BottomPanelFragment.Content
                // Both commit hooks are registered before the checks below, so they still run even
                // when an early return skips the size update.
                TransactionHelpers.onCommit(transaction, LambdaDispatcher(fragment, 26, content))
                val navigationRequest = arg as ZeroArgFunction<Any?>?
                if (navigationRequest != null) {
                    TransactionHelpers.onCommit(transaction, LambdaRouter(6, navigationRequest as DispatchingLambda))
                }
                val panelView = fragment.getPanelView() ?: return
                val panelInfo = fragment.getBottomSheetBehavior() ?: return
                val peekHeight = content.getPeekHeight(panelView)
                // The content's offset is clamped by coerceIn with FloatRange(1.0f) and then used
                // as the half-expanded ratio.
                val panelOffset: Float = (coerceIn(content.getPanelOffset(panelView), FloatRange(1.0f)) as Number).toFloat()
                fragment.getPanelState()
                panelInfo.setHalfExpandedRatio(panelOffset)
                panelInfo.setPeekHeight(peekHeight, false)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val schedulers = arg2 as List<Scheduler>
                // Each scheduler cancels the work spec id first, and only then is the same list
                // scheduled again with the given configuration and database.
                for (scheduler in schedulers) {
                    scheduler.cancel((arg as WorkGenerationalId).workSpecId)
                }
                AttachListener.schedule(arg3 as Configuration?, arg4 as WorkDatabase?, schedulers)
            }
            5 -> throw IllegalStateException("DispatchTask kind 5 releases a session inside CameraX's camera2 implementation, whose classes are package-private")
            // Case 6, case 7 and every i not listed forward capture events to the callback held in
            // args1, with args2 as the session and args3 as the request.
            6 -> ((arg2 as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureCompleted(arg as CameraCaptureSession, arg3 as CaptureRequest, arg4 as TotalCaptureResult)
            7 -> ((arg2 as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureProgressed(arg as CameraCaptureSession, arg3 as CaptureRequest, arg4 as CaptureResult)
            else -> ((arg2 as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureFailed(arg as CameraCaptureSession, arg3 as CaptureRequest, arg4 as CaptureFailure)
        }
    }
}
