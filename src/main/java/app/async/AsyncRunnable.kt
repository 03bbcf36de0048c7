/*
 * Runs one of many small deferred actions chosen by kind, casting the untyped fields first and
 * second to the types that action needs. A caller builds an instance with a kind number and a
 * matching pair of objects, then hands it to whatever runs Runnables. A wrong pairing fails only
 * when run executes. Kind 5 feeds work back into this class: it builds kind-6 instances so stops
 * are written one at a time. Any kind not matched by a listed branch, including negative values,
 * goes to the event dispatch in the else branch.
 */
package app.async

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.view.Surface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.auth.DispatchAdapter
import app.icon.ImageCaptureListener
import app.icon.ImageInfoProvider
import app.measurement.MeasurementController
import app.task2.TaskFuture
import app.tasks2.LinkedItem
import app.workdb.WorkRequest
import androidx.work.impl.StartStopToken
import cameracallbacks.CaptureCallback
import camerasession.CaptureMatcher
import camerasession.CaptureMatcherSet
import camerasession.TimedResource
import co.zenbevo.android.lib.location.manager.impl.LifecycleLocationManager
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import com.google.android.material.button.MaterialButton
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.transport.TransportManager
import app.product.navigation.buttonDescriptionExpand
import events.EventDispatcher
import events.EventPayload
import futurestate.CancelableResult
import perfconfig.PerfPrefsHolder
import perfmetrics.PerformanceMetric
import com.google.firebase.perf.v1.TraceMetric.Builder
import travel.nornerio.app.ui.views.ProductView
import valuelisteners.ValueListener

/**
 * first and second hold the two operands without a type, and kind picks the branch in run. Each
 * constructor call must pair a kind with objects of exactly the types that branch casts to.
 */
public class AsyncRunnable(@JvmField val first: Any?,
                    @JvmField val kind: Int,@JvmField val second: Any?,): Runnable {


    override fun run() {
        // Casts happen inside each branch, so a mismatched operand shows up only at run time, as
        // ClassCastException, or NullPointerException where a non-null cast meets null.
        when(this.kind) {
            0 -> {
                val lifecycleOwner = this.first as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(this.second as LifecycleLocationManager)
            }

            1 -> {
                val lifecycleOwner = this.first as PerfPrefsHolder
                val context = this.second as Context?
                if(lifecycleOwner.sharedPreferences != null || context == null)
                    return
                lifecycleOwner.sharedPreferences = context.getSharedPreferences(
                        "FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
            }

            2 -> {
                val workItem = this.first as WorkRequest
                val activeWork = this.second as TaskFuture
                // Only a CancelableResult state leads to cancellation, and passing true lets
                // cancel interrupt a task that is already running. state!! throws if state is
                // null.
                if (workItem.state!!.value is CancelableResult)
                    activeWork.cancel(true)
            }

            3 -> {
                val productView = this.first as ProductView
                val descriptionView = this.second as TextView
                val expandButton = productView.binding.buttonDescriptionExpand as MaterialButton
                // The button shows when the last line is ellipsized, for example lineCount 3 with
                // getEllipsisCount(2) = 12. It also shows when maxLines is Int.MAX_VALUE, meaning
                // no line limit is set. A null layout counts as zero ellipsis, and a lineCount of
                // 0 skips the ellipsis check entirely.
                val shouldShowButton = (descriptionView.lineCount > 0
                        && (descriptionView.layout?.getEllipsisCount(descriptionView.lineCount - 1) ?: 0) > 0)
                        || descriptionView.maxLines == Int.MAX_VALUE
                expandButton.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
            }

            4 -> {
                val controller = this.first as MeasurementController
                val token = this.second as StartStopToken

                (controller.adapter as DispatchAdapter).enqueueWork(token, 3)
            }

            5 -> {
                val model = this.first as TransitStopListModel
                val dataStore = this.second as ZenbeVoTransitStopRoomStore
                // we need to update stops individually
                (model.stops as List<TransitStopModel>).forEach { stop ->
                    if (dataStore.openHelper.writableDatabase.inTransaction())
                    {
                        // While the store's writable database is inside a transaction, the stop is
                        // written immediately on this thread.
                        dataStore.insertOrUpdateStop(stop)
                    }
                    else
                    {
                        // Otherwise each stop becomes its own kind-6 runnable passed to the
                        // store's execute, so stops are written one by one rather than in a single
                        // batch.
                        dataStore.execute(AsyncRunnable(dataStore, 6, stop))
                    }
                }
            }

            6 -> {
                val dispatcherEntry = first as ZenbeVoTransitStopRoomStore
                val stopModel = this.second as TransitStopModel
                // Runs the per-stop write that kind 5 queues.
                dispatcherEntry.insertOrUpdateStop(stopModel)
            }

            7 -> {
                val trace = this.first as AppStartTrace
                // The builder's result is cast to PerformanceMetric and logged with the
                // FOREGROUND_BACKGROUND process state.
                val metric = (this.second as Builder).build() as PerformanceMetric
                TransportManager.getInstance().log(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            8 -> throw IllegalStateException("AsyncRunnable kind 8 waits on CameraX's camera2 control internals (its session update id)")

            9 -> {
                val status = this.first as TimedResource
                val recoveriesDir = status.registry
                // The same listener is removed from both the listener set and the listener map,
                // keeping the two in step. registry!! throws if no registry is set.
                val listeners = recoveriesDir!!.listeners as HashSet<ImageCaptureListener>
                val listener = this.second as ImageCaptureListener
                listeners.remove(listener)
                (recoveriesDir.listenerMap as ArrayMap<ImageCaptureListener, Any?>).remove(listener)
            }

            10 -> {
                val captureRequest = this.first as  ImageCaptureListener
                captureRequest.addInfoProvider(this.second as ImageInfoProvider)
            }

            11 -> {
                val captureRequest = this.first as  ImageCaptureListener
                captureRequest.addCaptureCallback(this.second as CaptureCallback)
            }

            12 -> {
                val requestSet = this.first as CaptureMatcherSet
                // Matches are gathered first and removed after the loop, because removing from a
                // HashSet while iterating over it would throw ConcurrentModificationException. A
                // matcher is therefore dropped after its first matching capture result.
                val matched = HashSet<CaptureMatcher>()
                val matchers = requestSet.matchers as HashSet<CaptureMatcher>
                for (matcher in matchers) {
                    if (matcher.matches(this.second as TotalCaptureResult)) {
                        matched.add(matcher)
                    }
                }
                if (!matched.isEmpty()) {
                    matchers.removeAll(matched)
                }
            }

            13 -> {
                val surface = this.first as Surface
                val surfaceTexture = this.second as SurfaceTexture
                // Both objects are released here, so neither may be used once this has run.
                surface.release()
                surfaceTexture.release()
            }

            14, 15, 16 -> throw IllegalStateException("AsyncRunnable kind $kind reads CameraX's camera2 camera, whose class is package-private")

            17 -> {
                // Every listener receives the same item.value, in list order.
                val listeners = this.first as List<ValueListener?>
                val item = this.second as LinkedItem
                for (listener in listeners) {
                    listener!!.onValueChanged(item.value)
                }
            }

            else -> (this.first as EventDispatcher).dispatch((this.second as EventPayload).event, (this.second as EventPayload).args)
        }

    }
}
