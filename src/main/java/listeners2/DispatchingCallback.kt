/*
 * Routes many unrelated framework callbacks through one class. Each interface method casts target
 * to the type its own call site expects, so a target of another type fails with
 * ClassCastException. Only onApplyWindowInsets and attachCompleter branch on type, and every other
 * method ignores it. The class keeps no state beyond type and target, so whatever a callback
 * changes lives in the target object or in the objects it reaches from there.
 */
package listeners2

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import camerautil.CaptureSession
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import buffer.ZslSink
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
import camera.SessionConfigurator
import cameracompat.CameraCharacteristicsSource
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
import co.zenbevo.android.lib.dialog_manager.content.BaseDialogContent
import co.zenbevo.android.lib.location.manager.impl.DefaultLocationManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.view.ContentInfoCompat.Builder
import database.OpenHelperConfiguration
import dispatch.DispatchingRunnable
import androidx.camera.core.ImageProxy
import app.session2.MultiTypeCallback
import inputcontent.ContentSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function
import location.CallbackAdapter
import com.google.android.gms.location.FusedLocationProviderClient
import app.rx.Bindings
import app.rx.ObservableSchedulerContext
import navigation.NavigationItemCompanion
import prefs.PreferenceHolder
import com.google.android.gms.location.LocationServices
import resolver.CompleterAttacher
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
import tasks.TaskCompleteListener
import travel.ticketless.app.activities.agencyInfo.AgencyInfoActivity
import travel.ticketless.app.activities.agencyInfo.AgencyInfoFragment
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragment
import travel.ticketless.app.activities.main.travel.map.MapFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment
import travel.ticketless.app.client.NornerioApplication
import travel.ticketless.app.ui.panel.BottomPanelFragment
import util.Checks
import util.Logger
import viewcompat.ContentBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import viewcompat.ViewCompat2
import viewcompat.WindowInsets2
import zsl.ZslControl
import requests.RequestFactory

/**
 * Callback shared by several call sites: [target] is the object the callback acts on, and [type]
 * picks the branch where one method serves more than one call site.
 */
internal class DispatchingCallback(val type: Int, val target: Any) : OnApplyWindowInsetsListener, FragmentResultListener, TaskCompleteListener, SingleOnSubscribe<Any>, Function<Bindings, Observable<*>>, Factory, OnImageAvailableListener, CompleterAttacher, OnMapsSdkInitializedCallback {

    /**
     * Branches on type. Type 0 stores the insets on the fragment, type 2 sizes the bottom sheet,
     * type 13 hands the insets to the dialog content and returns its result, and any other value
     * treats target as the agency info activity. Branches 0 and 2 always return the insets they
     * were given unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsets2): WindowInsets2 {
        when (type) {
            0 -> {
                (target as SelectOriginFragment).lastInsets = insets
                return insets
            }
            2 -> {
                val sheet: BottomPanelFragment = target as BottomPanelFragment
                // Inset type 1: status bars.
                val statusBarTop: Int = insets.getInsets(1).top
                // A status bar top of 0 changes nothing, so the peek height and the bottom margin
                // keep their previous values.
                if (statusBarTop > 0) {
                    // The value is a fixed dimension resource plus the status bar top. For
                    // example, a 48px dimension with a 24px status bar gives 72px, and that number
                    // becomes both the peek height and the frame's bottom margin.
                    val padding = sheet.resources.getDimensionPixelSize(2131165788) + statusBarTop
                    val behavior: BottomSheetBehavior<*>? = sheet.behavior
                    // When behavior is null, only the frame margin below is updated.
                    behavior?.setPeekHeight(padding)
                    val layout: View = sheet.binding.panelFrame
                    val params = layout.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = padding
                    // Assigning layoutParams back is what makes the view apply the changed margin
                    // and request a new layout.
                    layout.layoutParams = params
                }
                return insets
            }
            13 -> {
                val dialogContent: BaseDialogContent<*> = target as BaseDialogContent<*>
                return dialogContent.applyWindowInsets(insets)
            }
            else -> {
                val activity: AgencyInfoActivity = target as AgencyInfoActivity
                var displayInsets = insets
                // Inset type 2: navigation bars.
                when (view.height > 0) {
                    true -> {
                        view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            view.paddingRight,
                            displayInsets.getInsets(2).bottom
                        )
                        // From here on, the fragment loop below and the return value both use
                        // CONSUMED instead of the incoming insets.
                        displayInsets = WindowInsets2.CONSUMED
                    }
                    false -> {
                        view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            view.paddingRight,
                            0
                        )
                    }
                }
                // Each fragment that implements NavigationItemCompanion must be an
                // AgencyInfoFragment because of the cast. A fragment whose view is null is skipped
                // before its binding is touched.
                activity.supportFragmentManager.fragments
                    .filterIsInstance(NavigationItemCompanion::class.java)
                    .forEach { item: NavigationItemCompanion ->
                        val agencyInfoFragment = item as AgencyInfoFragment
                        if (agencyInfoFragment.view == null) return@forEach
                        val layout: View = agencyInfoFragment.binding.agencyDetails
                        layout.setPadding(
                            layout.paddingLeft,
                            layout.paddingTop,
                            layout.paddingRight,
                            displayInsets.getInsets(2).bottom
                        )
                    }
                return displayInsets
            }
        }
    }

    /**
     * Forwards the same requestKey and bundle to the parent fragment manager, so listeners
     * registered there receive the result as it was.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment: TransitDatePickerDialogFragment = target as TransitDatePickerDialogFragment
        fragment.getParentFragmentManager()
            .setFragmentResult(requestKey, result)
    }

    /**
     * Merges every event stream in bindings into one stream. concatWith(Observable.never()) keeps
     * that stream from completing even after all sources have completed, although errors still
     * pass through. Subscription and delivery both run on the context's scheduler.
     */
    override fun apply(bindings: Bindings): Observable<*> {
        val context: ObservableSchedulerContext<*> = target as ObservableSchedulerContext<*>
        val scheduler: Scheduler = context.scheduler
        return Observable.merge<Any>(bindings.events)
            .concatWith(Observable.never())
            .observeOn(scheduler)
            .subscribeOn(scheduler)
    }

    /**
     * A null or empty name is rejected before anything is created.
     */
    override fun create(configuration: OpenHelperConfiguration): SupportSQLiteOpenHelper {
        val context: Context = target as Context
        val callback: Callback = configuration.callback as Callback
        val name: String? = configuration.name as String?
        // The no-backup directory needs a database name.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // A new configuration is built with target as its context, the checked name and the
        // callback, plus the two trailing true flags as given. That configuration goes to the
        // framework factory.
        return FrameworkSQLiteOpenHelperFactory().create(OpenHelperConfiguration(context, name, callback, true, true))
    }

    /**
     * Reads a single key directly from target, so whatever the source returns, null included, is
     * passed back.
     */
    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        val cameraCharacteristicsProvider: CameraCharacteristicsSource = target as CameraCharacteristicsSource
        return cameraCharacteristicsProvider.get(key)
    }

    /**
     * Requires API 25 or higher and flag bit 1. If requestPermission throws, the method returns
     * false and nothing is delivered. On success, the unwrapped info is added to opts before the
     * clip is built.
     */
    fun commitContent(inputContentInfo: MultiTypeCallback, flags: Int, opts: Bundle?): Boolean {
        var opts = opts
        // Flag bit 1 asks for read permission on the content URI.
        if (Build.VERSION.SDK_INT >= 25
            && (flags and 1) != 0
        ) {
            try {
                (inputContentInfo.value as ContentSource).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val unwrapped: Any? = (inputContentInfo.value as ContentSource).unwrap()
            // Writing into a copy leaves the caller's Bundle unchanged, and a null opts becomes a
            // new empty Bundle.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (unwrapped as Parcelable?))
        }
        val source: ContentSource = inputContentInfo.value as ContentSource
        val clip = ClipData(source.getDescription(), ClipData.Item(source.getContentUri()))
        // Source 2: the content comes from the input method.
        val contentInfoBuilder: ContentBuilder = if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and higher the Builder is used, and below that ContentBuilder; both
            // receive the same clip and source 2.
            Builder(clip, 2)
        } else {
            ContentBuilder(clip, 2)
        }
        contentInfoBuilder.setLinkUri(source.getLinkUri())
        contentInfoBuilder.setExtras(opts)
        // Returns true only when performReceiveContent returns null for the built content; target
        // must be a View.
        return ViewCompat2.performReceiveContent((target as View), contentInfoBuilder.build()) == null
    }

    /** Kind 7 (the application's maps start): the renderer that the maps SDK started with is kept. */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) = saveMapRenderer(renderer)

    /**
     * LATEST is stored as the string "true" and LEGACY as "false" under latest_map_renderer. The
     * when covers both enum values, so it needs no else branch.
     */
    fun saveMapRenderer(renderer: MapsInitializer.Renderer) {
        val application: NornerioApplication = target as NornerioApplication
        val preferenceHolder: PreferenceHolder = application.preferencesHolder.value as PreferenceHolder
        preferenceHolder.putString(
            "latest_map_renderer",
            when (renderer) {
                MapsInitializer.Renderer.LATEST -> "true"
                MapsInitializer.Renderer.LEGACY -> "false"
            }
        )
    }

    /**
     * Type 8 posts a DispatchingRunnable that carries the completer to the configurator's executor
     * and returns without waiting. Every other type stores the completer on the capture session.
     * The returned string becomes the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        return when (type) {
            8 -> {
                val configurator: SessionConfigurator = target as SessionConfigurator
                val runnable = DispatchingRunnable(configurator, 8, completer)
                configurator.executor.execute(runnable)
                "updateSessionConfigAsync"
            }
            else -> {
                val session: CaptureSession = target as CaptureSession
                // Holding session.lock makes the null check and the assignment one step for any
                // code that takes the same lock. A second call while a completer is already stored
                // does not pass checkState.
                synchronized(session.lock) {
                    Checks.checkState("Release completer expected to be null", session.releaseCompleter == null)
                    session.releaseCompleter = completer
                    "Release[session=$session]"
                }
            }
        }
    }

    /**
     * Takes only the newest image from the reader, and a null image enqueues nothing. An
     * IllegalStateException is logged, and that frame is skipped instead of the error leaving the
     * callback.
     */
    override fun onImageAvailable(imageReaderProxy: ImageReaderProxy) {
        val zslControl: ZslControl = (target as ZslControl)
        try {
            imageReaderProxy.acquireLatestImage()?.let { image: ImageProxy ->
                (zslControl.ringBuffer as ZslSink).enqueue(image)
            }
        } catch (e: IllegalStateException) {
            Logger.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Acts only while the fragment's view lifecycle is at least RESUMED. A successful task clicks
     * the location button. A ResolvableApiException launches its resolution PendingIntent through
     * the settings launcher, and any other failure shows the location settings dialog.
     */
    override fun onComplete(task: Task<Any?>) {
        with(target as MapFragment) {
            when (viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                false -> return
                true -> if (task.isSuccessful) {
                    binding.fabMapLocation.performClick()
                } else {
                    if (task.exception is ResolvableApiException) {
                        val resolvable: ResolvableApiException = task.exception as ResolvableApiException
                        val pendingIntent: PendingIntent = resolvable.resolution
                        val intentSenderRequest: IntentSenderRequest = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                        locationSettingsLauncher.launch(intentSenderRequest, null)
                    } else {
                        showLocationSettingsDialog()
                    }
                }
            }
        }
    }

    /**
     * The last-location task is finished by CallbackAdapter.onComplete, which calls onSuccess or
     * onError on this emitter.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val streamingManager: DefaultLocationManager = target as DefaultLocationManager
        val locationSource: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(streamingManager.context)
        // The last known location (the client's getLastLocation call).
        (locationSource.lastLocation as Task<Any?>)
            .addOnCompleteListener(CallbackAdapter(emitter, streamingManager))
    }
}
