/*
 * Runs one of many unrelated small jobs chosen by an integer kind, so that a single Runnable type
 * can carry a target object and one argument into an executor. Each branch casts token and
 * dispatchPayload to the types its kind expects, so a mismatched pair fails with
 * ClassCastException when the runnable executes, not when it is built. The branches complete
 * futures, relay hCaptcha results, wire camera readers and surfaces, fill lazy providers, set up
 * threads, return scan results, build reservation lists and scroll variant lists. Kinds 7 and 28,
 * and any kind without a branch, throw IllegalStateException instead of doing work. The class
 * keeps no state beyond its three constructor fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scheduling

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.TextView
import androidx.camera.video.Recorder
import androidx.camera.video.VideoOutput.SourceState
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.LiveData
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import async.ListenableResult
import callbacks.DispatchConsumer
import camera.CloseableReader
import camera.ImageReaderWrapper
import androidx.camera.core.MetadataImageReader
import camera.OutputSurfaceRequest
import camera.SurfaceOutputEvent
import camera.SurfaceSupplier
import cameraimpl.ConstantValueObservable
import cameraimpl.DataObserver
import cameraimpl.ImageAvailableListener
import cameraimpl.ObservedValue
import cameraimpl.ObserverAdapter
import cameraimpl.TrackedSurface
import capture.BarcodeResult
import capture.CaptureManager
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import com.google.android.datatransport.Priority
import cameraimpl.LiveDataObservable as E1_2
import com.google.zxing.ResultMetadataType
import com.stripe.hcaptcha.HCaptchaError
import com.stripe.hcaptcha.HCaptchaException
import com.stripe.hcaptcha.webview.HCaptchaJSInterface
import completion.ResultCompleter
import components.LazySet
import components.OptionalProvider
import executors.PriorityThreadFactory
import executors.ScheduledResultFuture
import inject.Provider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import listeners.ScanCallback
import processing.GlRenderer
import processing.InputSurfaceReleaser
import processing.OutputSurface
import app.dispatch7.SurfaceProcessor
import reporting.EventReporter
import reservations.DateHeaderItem
import app.reservations.list.ReservationItem
import reservations.ReservationsState
import reservations.ReservationsViewModel
import androidx.work.ListenableWorker.Result.Retry
import support.CameraLogger
import support.LogTags
import transport.DefaultTransport
import com.google.android.datatransport.runtime.TransportRuntime
import travel.nornerio.app.activities.purchase.productVariants.ProductVariantsFragment
import ui.ViewModelUpdates
import util.EventConsumer
import variants.ProductVariant
import views.ViewTagger

/**
 * Runs one of several small tasks, selected by [dispatchType], on [token] and [dispatchPayload].
 */
class DispatchRunnable(
    @JvmField val token: Any?,
    @JvmField val dispatchType: Int,
    @JvmField val dispatchPayload: Any?
) : Runnable {

    /**
     * Everything runs on the thread that executes this runnable. Branches 19 and 20 call
     * checkGlThread, so they must run on the renderer's GL thread.
     */
    override fun run() {
        when (dispatchType) {
            0 -> {
                val runnable = token as WorkForegroundRunnable
                val foregroundFuture = dispatchPayload as SettableFuture<Any?>
                // If the worker's own future was cancelled before this runs, the foreground future
                // is cancelled as well instead of being chained, so a stopped worker is never
                // asked for foreground info.
                if (!runnable.future.isCancelled) {
                    // setFuture links the foreground future to the worker's async result, so it
                    // completes or fails when that result does.
                    foregroundFuture.setFuture(runnable.worker.getForegroundInfoAsync())
                } else {
                    foregroundFuture.cancel(true)
                }
            }
            1 -> {
                val jsInterface = token as HCaptchaJSInterface
                val error = dispatchPayload as HCaptchaError
                // Only the numeric errorId is passed to the JS interface, not the error object.
                jsInterface.onError(error.errorId)
            }
            2 -> {
                val jsInterface = token as HCaptchaJSInterface
                val captchaToken = dispatchPayload as String
                jsInterface.onPass(captchaToken)
            }
            3 -> {
                // Kinds 3 and 5 do the same thing and differ only in the reader type handed to the
                // listener.
                val reader = token as ImageReaderWrapper
                (dispatchPayload as ImageAvailableListener).onImageAvailable(reader)
            }
            4 -> {
                (token as CloseableReader).safeClose()
                // The second reader is optional. A null payload closes only the token's reader.
                val secondReader = dispatchPayload as CloseableReader?
                secondReader?.safeClose()
            }
            5 -> {
                val reader = token as MetadataImageReader
                (dispatchPayload as ImageAvailableListener).onImageAvailable(reader)
            }
            6 -> {
                (token as SurfaceSupplier).onSurfaceRequested(dispatchPayload as OutputSurfaceRequest)
            }
            7 -> {
                throw IllegalStateException("DispatchRunnable kind 7 is ConstraintTrackingWorker's own runnable")
            }
            8 -> {
                val optionalProvider = token as OptionalProvider
                val provider = dispatchPayload as Provider
                // provide() may succeed only once. A delegate that is already set means a repeated
                // call, and this check runs before the lock is taken.
                if (optionalProvider.delegate !== OptionalProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the handler, clearing it and setting the delegate happen in one block
                // under the provider's monitor, so the handler is taken in the same step in which
                // the delegate is set.
                val handler = synchronized(optionalProvider) {
                    val current = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    current
                }
                // The handler is called after the synchronized block ends, so its callback runs
                // without holding the provider's monitor.
                handler.handle(provider)
            }
            9 -> {
                val lazySet = token as LazySet
                val provider = dispatchPayload as Provider
                synchronized(lazySet) {
                    // Until actualSet exists, providers are queued for later. Afterwards each
                    // provider is resolved at once with get() and its value is added. Both paths
                    // hold the set's lock, so nothing is added between the null check and the add.
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider)
                    } else {
                        lazySet.actualSet.add(provider.get())
                    }
                }
            }
            10 -> {
                val observer = dispatchPayload as DataObserver
                val observable = token as ConstantValueObservable
                try {
                    // A failed or interrupted value future is reported through onError instead of
                    // onNewData, so the observer gets exactly one of the two callbacks for each
                    // dispatch.
                    observer.onNewData(observable.valueFuture.value)
                } catch (e: ExecutionException) {
                    observer.onError(e)
                } catch (e: InterruptedException) {
                    observer.onError(e)
                }
            }
            11 -> {
                val surface = token as TrackedSurface
                val stackTrace = dispatchPayload as String
                try {
                    // get() waits for the termination future. On normal completion, totalCount is
                    // decremented, and the new count is logged together with the current
                    // usedCount.
                    surface.terminationFuture.get()
                    surface.logCounts(
                        "Surface terminated",
                        TrackedSurface.totalCount.decrementAndGet(),
                        TrackedSurface.usedCount.get()
                    )
                } catch (e: Exception) {
                    // Any failure of the termination future is logged along with the stack-trace
                    // text passed as the payload, and is then rethrown.
                    CameraLogger.logError(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace"
                    )
                    // closed and useCount are read under the surface lock, so the message shows
                    // one consistent state. The original exception becomes the cause.
                    synchronized(surface.lock) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, surface.closed, surface.useCount
                        )
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
            12 -> {
                ((token as E1_2).X as LiveData<*>).removeObserver(dispatchPayload as ObserverAdapter)
            }
            13 -> {
                // The value is null until the LiveData has been given a value. In that case the
                // completer fails instead of completing with null.
                val value = ((token as E1_2).X as LiveData<*>).value as ObservedValue?
                val completer = dispatchPayload as CallbackToFutureAdapter.Completer<Any?>
                if (value == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    // The completer receives the wrapped value, not the ObservedValue holder.
                    completer.set(value.value)
                }
            }
            14 -> {
                val adapter = token as ObserverAdapter
                // Data is dropped while the adapter's active flag is false, so a dispatch still
                // queued after deactivation never reaches the observer.
                if (adapter.active.get()) {
                    val result = dispatchPayload as ObservedValue
                    adapter.observer.onNewData(result.value)
                }
            }
            15 -> {
                val factory = token as PriorityThreadFactory
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the wrapped runnable runs, so that runnable works under them. A
                // null policy leaves the thread's existing policy in place.
                Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (dispatchPayload as Runnable).run()
            }
            16 -> {
                val callable = token as Callable<*>
                val completer = dispatchPayload as ResultCompleter
                try {
                    // Any Exception from call(), checked or unchecked, completes the future
                    // exceptionally instead of escaping this runnable.
                    val result = callable.call()
                    (completer.future as ScheduledResultFuture).set(result)
                } catch (e: Exception) {
                    (completer.future as ScheduledResultFuture).setException(e)
                }
            }
            17 -> {
                val violation = dispatchPayload as Violation
                // The violation is logged with the token text as its location and then thrown,
                // which ends the run on this thread.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${token as String}", violation)
                throw violation
            }
            18 -> {
                val textView = dispatchPayload as TextView
                (token as (Int) -> Any?).invoke(textView.lineCount)
            }
            19 -> {
                val processor = token as SurfaceProcessor
                val output = dispatchPayload as OutputSurface
                val executor = processor.glExecutor
                // The listener installed on the output is a DispatchConsumer of kind 1, bound to
                // this processor and this output.
                val listener = DispatchConsumer(processor, 1, output)
                val closeRequested: Boolean
                // The executor and listener are installed in the same locked block that reads
                // closeRequested. This way a close request is either seen here or raised after the
                // listener exists.
                synchronized(output.lock) {
                    output.eventExecutor = executor
                    output.eventListener = listener
                    closeRequested = output.closeRequested
                }
                // A close requested before the listener was attached is forwarded now.
                if (closeRequested) {
                    output.requestClose()
                }
                val surface = output.surface
                val renderer = processor.renderer
                // The renderer is checked for initialization and for the GL thread before its
                // surface map is touched.
                renderer.checkInitialized(true)
                renderer.checkGlThread()
                val surfaceMap = renderer.outputSurfaceMap
                // A surface new to the renderer is registered with NO_OUTPUT_SURFACE, and an
                // existing entry is kept unchanged. Either way, the processor records which
                // surface belongs to this output.
                if (!surfaceMap.containsKey(surface)) {
                    surfaceMap.put(surface, GlRenderer.NO_OUTPUT_SURFACE)
                }
                processor.outputSurfaces.put(output, surface)
            }
            20 -> {
                val processor = token as SurfaceProcessor
                // Each input surface provided raises inputSurfaceCount by one before the surface
                // is created.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                renderer.checkInitialized(true)
                renderer.checkGlThread()
                // The texture is bound to the renderer's texture name and sized to the requested
                // resolution. For example, a 1920x1080 request gives a 1920x1080 default buffer
                // size.
                val texture = SurfaceTexture(renderer.textureName)
                val request = dispatchPayload as OutputSurfaceRequest
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val releaser = InputSurfaceReleaser(processor, texture, surface)

                // The surface is provided together with the GL executor and the
                // InputSurfaceReleaser built from this texture and surface.
                request.provideSurface(surface, processor.glExecutor, releaser)

                // Frame-available callbacks go to the processor through glHandler. They are
                // registered only after the surface has been provided.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            21 -> {
                val output = token as OutputSurface
                ((dispatchPayload as AtomicReference<*>).get() as EventConsumer).accept(SurfaceOutputEvent(output))
            }
            22 -> {
                val tagger = token as ViewTagger
                val views = dispatchPayload as Array<View>
                // A key of -1 turns that step off. nanoTime is read once per view, so views in one
                // call can get slightly different timestamps.
                if (tagger.timestampTagKey != -1) {
                    for (view in views) {
                        view.setTag(tagger.timestampTagKey, System.nanoTime())
                    }
                }
                // Clearing sets the tag under clearedTagKey to null on every view in the array.
                if (tagger.clearedTagKey != -1) {
                    for (view in views) {
                        view.setTag(tagger.clearedTagKey, null)
                    }
                }
            }
            23 -> {
                val reporter = token as EventReporter
                try {
                    val transport = reporter.transport
                    val priority = Priority.HIGHEST

                    // Only a DefaultTransport is sent. Its context is copied with HIGHEST priority
                    // and handed straight to the uploader.
                    if (transport is DefaultTransport) {
                        val context = transport.context.withPriority(priority)
                        TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                    } else {
                        // Any other transport only produces a warning, and only when WARN is
                        // loggable for the tag.
                        val tag = LogTags.tagFor("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (e: Exception) {
                    // Failures are ignored so that the latch is always counted down.
                }
                (dispatchPayload as CountDownLatch).countDown()
            }
            24 -> {
                val manager = (token as ScanCallback).manager as CaptureManager
                val returnImagePath = manager.returnImagePath
                val barcodeResult = dispatchPayload as BarcodeResult
                val activity: Activity = manager.activity
                var imagePath: String? = null
                // Only when returnImagePath is set is the scanned frame saved as a JPEG file in
                // the activity's cache dir, with its path added to the result.
                if (returnImagePath) {
                    val sourceData = barcodeResult.sourceData
                    val image = sourceData.image
                    // The crop rect covers the whole frame, so nothing is cut off. Quality 90
                    // applies only to this intermediate JPEG.
                    val croppedRect = Rect(0, 0, image.width, image.height)
                    val yuvImage = YuvImage(
                        image.data, sourceData.imageFormat,
                        image.width, image.height, null
                    )
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    yuvImage.compressToJpeg(croppedRect, 90, byteArrayOutputStream)
                    val jpegBytes = byteArrayOutputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 roughly halves each dimension, so a 1280x720 frame decodes to
                    // about 640x360.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(
                        jpegBytes,
                        0,
                        jpegBytes.size,
                        options
                    )

                    val rotation = sourceData.rotation
                    // The bitmap is rotated only for a non-zero rotation. A rotation of 90 turns a
                    // 640x360 bitmap into 360x640.
                    if (rotation != 0) {
                        val bitmapMatrix = Matrix()
                        bitmapMatrix.postRotate(rotation.toFloat())
                        bitmap =
                            Bitmap.createBitmap(
                                bitmap, 0, 0,
                                bitmap.width, bitmap.height, bitmapMatrix, false
                            )
                    }
                    // A failed file write is logged and imagePath stays null, so the scan result
                    // is still returned, just without an image path.
                    try {
                        val imageFile =
                            File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fos = FileOutputStream(imageFile)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        imagePath = imageFile.absolutePath
                    } catch (e: IOException) {
                        Log.w("j", "Unable to create temporary file and store bitmap! $e")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                intent.putExtra("SCAN_RESULT", barcodeResult.result.text)
                val result = barcodeResult.result
                intent.putExtra(
                    "SCAN_RESULT_FORMAT",
                    result.format.toString()
                )
                val rawBytes = result.rawBytes
                // Raw bytes are added only when present and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.metadata
                if (metadata != null) {
                    // Each metadata extra is added only when its key has a value. ORIENTATION is
                    // narrowed to Int.
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata[ResultMetadataType.UPC_EAN_EXTENSION]!!.toString()
                        )
                    }
                    val orientation =
                        metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }
                    val byteSegments =
                        metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Byte segments are numbered from 0 in iteration order, so two segments
                        // become SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var i = 0
                        for (byteSegment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment)
                            i++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // Activity.setResult has to come before the activity finishes for the caller to
                // receive the intent, which is why it precedes closeAndFinish.
                activity.setResult(Activity.RESULT_OK, intent)

                manager.closeAndFinish()
            }
            25 -> {
                val reservations = token as List<ReservationModel>
                val viewModel = dispatchPayload as ReservationsViewModel

                // Reservations grouped by day, in the order the days first appear.
                val groupedByDay = reservations.groupBy { reservation ->
                    reservation.dateTime.atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS)
                }
                // Days are taken in the device's default zone, so one instant can fall on
                // different days depending on that zone. Each day yields a DateHeaderItem followed
                // by its ReservationItems. The header flag is false only for the first day: days A
                // and B give header A(false), A's items, header B(true), B's items.
                val items = groupedByDay.keys
                    .mapIndexedNotNull { index, day ->
                        groupedByDay[day]?.let { dayReservations ->
                            val reservationItems = dayReservations.map { ReservationItem(it, viewModel.showDetails) }
                            val formattedDate = day.format(ReservationsViewModel.DATE_FORMATTER)
                            listOf<Any>(DateHeaderItem(formattedDate, index != 0)) + reservationItems
                        }
                    }
                    .flatten()
                // The flattened list is published as a new ReservationsState through
                // ViewModelUpdates.
                ViewModelUpdates.update(viewModel, ReservationsState(items, 0))
            }
            26 -> {
                val fragment = token as ProductVariantsFragment
                val variants = dispatchPayload as List<ProductVariant>

                // variantSelections holds the previous selected flags. zip stops at the shorter
                // list, so variants beyond the old list's length are never treated as newly
                // selected.
                val oldStates = fragment.variantSelections
                val newStates = variants.map { it.selected }

                // Determine if any variant just got selected
                val selectedVariantIndex = oldStates
                    .zip(newStates)
                    .indexOfFirst { (old, new) -> !old && new }
                    .takeIf { it >= 0 }

                // Scroll to the item after the selected variant
                if (selectedVariantIndex != null) {
                    // Only the first newly selected variant counts. For example, old
                    // [false,false,false] and new [false,true,true] give index 1 and scroll to
                    // position 2.
                    fragment.binding.variantsList.smoothScrollToPosition(selectedVariantIndex + 1)
                }

                // Update the state
                fragment.variantSelections = variants.map { it.selected }
            }
            27 -> {
                val recorder = token as Recorder
                val state = dispatchPayload as SourceState
                recorder.onSourceStateChanged(state)
            }
            28 -> {
                throw IllegalStateException("DispatchRunnable kind 28 is Recorder's own runnable")

            }
            else -> {
                // Kinds 7 and 28, and every kind without a branch, end in IllegalStateException
                // with the kind in the message.
                throw IllegalStateException("DispatchRunnable kind $dispatchType is CameraX's own runnable")
            }
        }
    }
}
