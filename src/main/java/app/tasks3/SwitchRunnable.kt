/*
 * Runs one deferred action chosen by an integer kind, so a single Runnable class can carry many
 * different callbacks to an executor or handler. Each branch casts argument1 and argument2 to the
 * types its kind expects, so whoever builds the runnable must pair the kind with matching
 * arguments; a null or wrongly typed argument makes the cast throw. The branches call into
 * observers, encoder callbacks, task queues, a tab layout, a job service and a journey-detail
 * adapter, and some kinds throw IllegalStateException instead of doing any work. Any kind without
 * its own branch loads a value from a source and passes it, or the failure, to a result sink.
 */
package app.tasks3

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.video.internal.BufferProvider.State
import androidx.profileinstaller.ProfileInstallerInitializer
import app.actions.ListAction
import androidx.camera.core.SurfaceRequest
import app.camera.DisplayState
import app.dispatch10.ResultSink
import app.dispatch9.AsyncHandlers
import app.dispatch9.ContextTask
import app.encoder.EncodedChunk
import app.encoder.EncoderCallback
import app.encoder.InputProvider
import app.encoder.InputRequest
import app.encoder.SurfaceCallback
import app.fonts.TypefaceCallback
import app.icon.ObserverBindingImpl
import app.icon.StateObserver
import app.journey.DetailItem
import app.journey.Destination
import app.journey.DisruptionsItem
import app.journey.JourneyDetailsAdapter
import app.journey.JourneySegment
import app.journey.Mobility
import app.journey.Spacer
import app.journey.Transit
import app.logging.CameraLog
import app.report.adapters.TypeAdapters
import app.scheduling.TaskQueue
import app.util3.ColorUtils
import app.util3.UiRunner
import app.work.tasks.DisplayStateHolder
import app.work.tasks.SurfaceSession
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.tabs.TabLayout
import java.util.Date
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import location.ValueSource
import travel.nornerio.app.activities.disruptions.DisruptionsContract.Model.Disruption
import androidx.lifecycle.ViewModel

/**
 * Runs one of several small deferred actions, chosen by [opcode], on [argument1] and [argument2].
 */
class SwitchRunnable(val argument1: Any?, val opcode: Int, val argument2: Any?) : Runnable {
    /**
     * Casts to generic types such as Function1, Completer and List cannot check their type
     * arguments at run time, so a wrong element type only shows up later, where the values are
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opcode) {
            0 -> {
                argument1 as ViewModel
                argument2 as ObserverBindingImpl
                argument2.host.observers.remove(argument1)
                argument2.bound.remove(argument1)
                return
            }
            1 -> {
                // This kind throws IllegalStateException as soon as it runs, so it must not be
                // posted; kinds 5, 6, 11, 12, 17, 19, 22, 23, 26 and 28 also throw when run, and
                // kind 23 casts its arguments first.
                throw IllegalStateException("SwitchRunnable kind 1 is CameraX video's own surface runnable")
                argument2 as Surface
                return
            }
            2 -> {
                argument1 as Function1<Any?, Any?>
                // The function's return value is discarded, so only its side effects matter.
                argument1.invoke(argument2)
                return
            }
            3 -> {
                argument1 as TypefaceCallback
                argument2 as Typeface
                argument1.onTypefaceLoaded(argument2)
                return
            }
            4 -> {
                argument1 as ProfileInstallerInitializer
                // From API 28 the main-thread handler comes from AsyncHandlers.create; older
                // versions use a plain Handler on the main looper.
                val mainHandler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay is 5000 to
                // 5999 ms; for example, 5000 + 437 gives 5437.
                val delay = Random().nextInt(Math.max(1000, 1)) + 5000
                argument2 as Context
                // The ContextTask is posted to the main looper after that delay rather than run
                // here.
                mainHandler.postDelayed(
                    ContextTask(0, argument2),
                    delay.toLong(),
                )
                return
            }
            5 -> {
                throw IllegalStateException("SwitchRunnable kind 5 is CameraX's encoder's own runnable")
                argument2 as InputRequest
                return
            }
            6 -> {
                throw IllegalStateException("SwitchRunnable kind 6 is CameraX's encoder's own runnable")
                return
            }
            7 -> {
                argument1 as Map.Entry<*, *>
                // Only the entry's key is used, as the observer, and the entry's value is ignored.
                val observer = argument1.key as StateObserver
                argument2 as State
                observer.onStateChanged(argument2)
                return
            }
            8 -> {
                argument1 as InputProvider
                // If the observer is not in the provider's observers collection, the remove
                // changes nothing.
                argument1.observers.remove(argument2 as StateObserver)
                return
            }
            9 -> {
                argument1 as InputProvider
                argument2 as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<State>
                // The completer receives the provider's state as it is when this runnable runs,
                // not when it was created.
                argument2.set(argument1.state)
                return
            }
            10 -> {
                argument1 as StateObserver
                argument2 as State
                argument1.onStateChanged(argument2)
                return
            }
            11 -> {
                throw IllegalStateException("SwitchRunnable kind 11 is CameraX's encoder's own codec callback")
                argument2 as MediaCodec.CodecException
                return
            }
            12 -> {
                throw IllegalStateException("SwitchRunnable kind 12 is CameraX's encoder's own codec callback")
                argument2 as MediaFormat
                return
            }
            13 -> {
                argument2 as MediaFormat
                argument1 as EncoderCallback
                // The raw MediaFormat is wrapped in TypeAdapters before the callback sees it.
                argument1.onFormatChanged(TypeAdapters(argument2))
                return
            }
            14 -> {
                argument1 as EncoderCallback
                argument2 as EncodedChunk
                argument1.onEncodedData(argument2)
                return
            }
            15 -> {
                argument1 as SurfaceCallback
                argument2 as Surface
                argument1.onSurface(argument2)
                return
            }
            16 -> {
                argument1 as Runnable
                argument2 as TaskQueue
                // The finally block schedules the next queued task even when the runnable throws,
                // so one failing task does not stall the queue; the exception still propagates
                // after scheduleNext.
                try {
                    argument1.run()
                } finally {
                    argument2.scheduleNext()
                }
                return
            }
            17 -> {
                throw IllegalStateException("SwitchRunnable kind 17 is lifecycle's own dispatch queue runnable")
                argument2 as Runnable
                return
            }
            18 -> {
                argument1 as DisplayStateHolder
                argument2 as DisplayState
                argument1.state = argument2
                return
            }
            19 -> {
                throw IllegalStateException("SwitchRunnable kind 19 is camera-view's own preview runnable")
                return
            }
            20 -> {
                argument1 as SurfaceSession
                if (argument1.request != null) {
                    // Identity decides here, not equality: the request and its pending target are
                    // cleared only when the stored request is this exact argument2, so a newer
                    // request that replaced it stays in place.
                    if (argument1.request === argument2) {
                        argument1.request = null
                        argument1.pendingTarget = null
                    }
                }
                if (argument1.completion != null) {
                    // The completion is completed whether or not the request matched, and is then
                    // set to null so that a repeated run cannot complete it twice.
                    argument1.completion!!.complete()
                    argument1.completion = null
                }
                return
            }
            21 -> {
                argument1 as TabLayout
                argument2 as Ref.IntRef
                // The IntRef's element is read when this runs, so the layout scrolls to the latest
                // value written to it; offset 0f lands exactly on that tab, and both flags update
                // the selected tab and the indicator.
                argument1.setScrollPosition(argument2.element, 0f, true, true)
                return
            }
            22 -> {
                throw IllegalStateException("SwitchRunnable kind 22 is Material date picker's own error runnable")
                return
            }
            23 -> {
                argument1 as ComponentActivity
                argument2 as OnBackPressedDispatcher
                throw IllegalStateException("SwitchRunnable kind 23 is ComponentActivity's own back-invoker runnable")
                return
            }
            24 -> {
                argument1 as JourneyDetailsAdapter
                argument2 as List<JourneySegment>
                val context = argument1.context

                // A leg only has a colour when it is public transport or has calling points.
                fun legColor(segment: JourneySegment): Int? =
                    if (segment.mode.isPublicTransport || (segment.callingPoints?.isNotEmpty() == true)) {
                        ColorUtils.legColor(context, segment.colorCode, segment.mode.isPublicTransport)
                    } else {
                        null
                    }

                // Each segment becomes one item, with an id built from its departure time, arrival
                // time and hash code joined as text; for legs walk, bus, walk without calling
                // points, the items are a first Mobility, a Transit tinted with the walk's null
                // colour, and a Mobility tinted with the bus colour.
                val list = ArrayList<DetailItem>(argument2.mapIndexed { index, journey ->
                    // Each item is tinted with the colour of the leg before it.
                    val previousColor = if (index > 0) legColor(argument2[index - 1]) else null
                    // This is the same test legColor uses, so a Mobility leg always gives a null
                    // tint to the item after it.
                    if (journey.mode.isPublicTransport || (journey.callingPoints?.isNotEmpty() == true)) {
                        Transit(
                            "${journey.departureTime}${journey.arrivalTime}${journey.hashCode()}",
                            journey,
                            previousColor,
                        )
                    } else {
                        // The start flag is true only for index 0, so a Transit first leg carries
                        // no such flag.
                        Mobility(
                            "${journey.departureTime}${journey.arrivalTime}${journey.hashCode()}",
                            journey,
                            index == 0,
                            previousColor,
                        )
                    }
                })
                // An empty segment list adds no Destination; otherwise the destination takes the
                // last leg's arrival time, end location and colour.
                argument2.lastOrNull()?.let {
                    val arrivalLocation = it.end
                    val destinationItem = Destination(
                        id = "${it.arrivalTime}${arrivalLocation.hashCode()}",
                        time = it.arrivalTime,
                        location = arrivalLocation,
                        color = legColor(argument2[argument2.lastIndex]),
                    )
                    list.add(destinationItem)
                }
                // The Spacer is inserted at index 0 after the leg items are built, so it heads the
                // list until a disruptions item is pushed in front of it.
                list.add(0, Spacer())
                // Disruptions from all segments are flattened in leg order, and a null routes list
                // gives empty lines; takeIf turns an empty result into null so that no empty
                // disruptions item is added.
                val disruptions = argument2
                    .map { it.disruptions }
                    .flatten()
                    .map {
                        Disruption(
                            id = it.disruptionId,
                            fromTime = it.startTime,
                            toTime = it.endTime,
                            title = it.title,
                            severity = it.severity,
                            body = it.body,
                            externalUrl = it.externalUrl,
                            lines = it.routes?.map { route -> route.routeName }.orEmpty(),
                        )
                    }
                    .takeIf {
                        it.isNotEmpty()
                    }
                if (disruptions != null) {
                    // With three legs and at least one disruption, the final order is
                    // DisruptionsItem, Spacer, three leg items, Destination; the item's id is the
                    // disruption list's hash code as text.
                    list.add(0, DisruptionsItem(disruptions.hashCode().toString(), disruptions))
                }
                // toList gives the posted action a copy, so later changes to this ArrayList cannot
                // reach it.
                UiRunner.post(argument1, ListAction(list.toList(), 1))
                return
            }
            25 -> {
                argument1 as TaskQueue
                argument2 as Runnable
                // This is the same as kind 16 with the arguments swapped: the queue is argument1
                // and the task is argument2.
                try {
                    argument2.run()
                } finally {
                    argument1.scheduleNext()
                }
                return
            }
            26 -> {
                throw IllegalStateException("SwitchRunnable kind 26 is Compose's own translation runnable")
                return
            }
            27 -> {
                argument1 as JobInfoSchedulerService
                argument2 as JobParameters
                // Passing false tells the job service the job is finished and should not be
                // rescheduled.
                argument1.jobFinished(argument2, false)
                return
            }
            28 -> {
                throw IllegalStateException("SwitchRunnable kind 28 is Play services measurement's own service runnable")
                argument2 as Intent
                return
            }
            else -> {
                // Every kind without its own branch ends up here, negative kinds included.
                argument2 as ResultSink
                argument1 as ValueSource
                try {
                    // An Exception thrown by load, or by setResult itself, goes to setError;
                    // throwables that are not Exceptions propagate to the caller.
                    argument2.setResult(argument1.load())
                } catch (e: Exception) {
                    argument2.setError(e)
                }
                return
            }
        }
    }
}
