/*
 * Holds three untyped slots (primary, secondary, tertiary) and an integer kind, and each
 * constructor fills those slots for one role. The roles include work-tag database access, image
 * request callbacks and decode-option adjustment, connectivity tracking, video quality profile
 * lookup, emoji segmentation, constraint layout measurement, Markwon plugin ordering, ViewModel
 * lookup, camera surface processing, a settings HTTP request and per-thread value storage. Each
 * method casts the slots to the types its role needs, so it works only on an instance built by the
 * matching constructor; any other instance fails with a ClassCastException or null errors. apply
 * and toString switch on kind, while the other methods rely only on the slot contents.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import account.AuthStatus
import account.ListOwnership
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import androidx.camera.core.ProcessingException
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import appinfo.ApplicationDetails
import backnav.Api33BackDelegate
import backnav.Api34BackDelegate
import com.google.android.material.motion.MaterialBackHandler
import camera.DynamicRangeSpec
import camera.SurfaceRequestCallback
import cameraimpl.CameraHandle
import cameraimpl.CameraInfoHandle
import cameraimpl.EncoderProfilesSource
import cancellation.CancellationTask
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import co.zenbevo.android.lib.favourites_api.impl.room.LastModifiedHolder
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.passenger_events.impl.ZenbeVoPassengerEventWorker
import co.zenbevo.android.lib.passenger_events.model.PassengerEventModel
import co.zenbevo.android.lib.remote_config.impl.RemoteConfigReader
import co.zenbevo.android.lib.remote_config.impl.RemoteConfigStore
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale
import app.favourites.api.api
import com.stripe.hcaptcha.HCaptchaException
import com.stripe.hcaptcha.HCaptchaStateListener
import com.stripe.hcaptcha.config.HCaptchaConfig
import com.stripe.hcaptcha.config.HCaptchaInternalConfig
import com.stripe.hcaptcha.webview.HCaptchaDebugInfo
import com.stripe.hcaptcha.webview.HCaptchaJSInterface
import com.stripe.hcaptcha.webview.HCaptchaWebView
import components.KindedCallback
import components.RenderPlugin
import connectivity.ConnectivityObserver
import connectivity.NetworkChangeCallback
import coreplugins.CoreRenderPlugin
import database.DatabaseHandle
import display.VehicleDisplayClient
import drawableloading.DrawableRequests
import drawables.AsyncImageDrawable
import eligibility.EligibilityChecker
import emoji.DefaultGlyphChecker
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiPrecomputeCallback
import androidx.emoji2.text.EmojiSpan
import emoji.EmojiStateMachine
import emoji.GlyphChecker
import emoji.MetadataNode
import emojimetadata.EmojiMetadataRepo
import encoder.RangeProfilesProvider
import encoder.ValidatedProfilesProvider
import androidx.compose.runtime.saveable.SaveableStateRegistry.Entry as RegistryEntry
import androidx.work.impl.model.WorkTag
import placeedit.customName
import placeedit.originalName
import io.noties.markwon.MarkwonPlugin
import androidx.concurrent.futures.CallbackToFutureAdapter
import coil.size.Dimension
import encoder.VideoProfiles
import execution.ExecutionContext
import extras.ModelExtras
import extras.MutableModelExtras
import fallbacks.ErrorFallback
import app.favourites.mapping.FavouritesRepository
import features.FeatureConfig
import frames.ChoreographerCallback
import futures.CallbackListener
import futures.FutureChains
import futuresupport.CompleterResolver
import androidx.core.graphics.PaintCompat as PaintGlyphs
import handlers.FallbackHandler
import helpers.ClassNames
import helpers.SqlQueryPool
import imaging.DecodeOptions
import imaging.LoadErrorResult
import imaging.LoadRequest
import imagingutil.BitmapConfigSets
import imagingutil.ConnectivityCallbacks
import imagingutil.DeviceFlags
import imagingutil.FileDescriptorLimitedPolicy
import imagingutil.HardwareBitmapPolicy
import imagingutil.RequestDrawables
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Optional
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import layout.LayoutWidget
import layout.LayoutWidgetContainer
import listeners.AnimatorEndListener
import logging.AppLogger
import logging.LogRecord
import measure.MeasureRequest
import measure.Measurer
import navargs.NavArgsSupport
import navargs.NavArguments
import placeedit.PlaceEditController
import placeedit.PlaceEditResult
import placeedit.PlaceEditState
import preview.PreviewController
import processing.NodeInput
import processing.OutputConfig
import processing.SurfaceLink
import processing.SurfaceLinker
import processing.SurfaceProcessorBridge
import profiles.UserProfile
import qualityprofiles.QualityAwareProfilesProvider
import quirks.DeviceQuirkRegistry
import remoteconfig.RemoteConfigKey
import rendering.FrameHost
import scheduling.HandlerFuture
import settings.SettingsResponse
import shared.FixedHardwareBitmapPolicy
import shared.KindedListener
import signals.EmptySignal
import sizing.TargetSize
import statefx.StateAnimation
import strings.TextHelpers
import surfaces.SurfaceRequestTask
import coil.target.Target
import targets.ViewImageTarget
import tasks.KindedTask
import threadmaps.ThreadValueMap
import threadmaps.ThreadValueMaps
import transform.Transforms
import travel.nornerio.app.ui.views.EditablePlaceRowView
import util.BitmapConfigs
import util.CameraExecutors
import util.CameraLogger
import util.Checks
import util.DatabaseQueries
import util.ThreadChecks
import util.TimeConversions
import vehicles.VehicleMapViewModel
import vehicles.VehicleMappers
import vehicles.VehicleQueryInputs
import com.stripe.hcaptcha.IHCaptchaVerifier
import video.QualityProfiles
import video.VideoCapabilitiesSource
import video.VideoQuality
import webclients.CaptchaChromeClient
import webclients.CaptchaWebViewClient
import webclients.KindedRunnable
import com.google.android.gms.internal.measurement.E1_2

/**
 * The meaning of primary, secondary and tertiary depends entirely on which constructor built the
 * instance, and kind records that choice for apply and toString. The many interfaces let one
 * instance stand in wherever its role is needed, but only the members matching the constructor's
 * role have usable slot contents.
 */
@Suppress("UNCHECKED_CAST")
class TaggedDispatcher(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    @JvmField var kind: Int
) : Function<Any, Any>, ReadOnlyProperty<Any, Any?>, ConnectivityObserver, CompleterResolver, RegistryEntry,
    Lazy<Any?>, VideoCapabilitiesSource, Target, MarkwonPlugin.Registry {

    /**
     * Needs the kind 0 layout: primary is the database and secondary the entity adapter. Each tag
     * gets its own WorkTag with the same id and its own transaction. If an insert throws, only
     * that tag's transaction ends without being marked successful; tags already inserted stay
     * committed and the remaining tags are not reached. An empty set touches nothing.
     */
    fun insertWorkTags(id: String, tags: Set<String>) {
        for (tag in tags) {
            val workTag = WorkTag(tag, id)
            val db = primary as DatabaseHandle
            // The check runs before beginTransaction on each pass of the loop.
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (secondary as EntityAdapter).insert(workTag)
                // Marking success just before endTransaction is what commits the row; an exception
                // from insert skips this line.
                db.setTransactionSuccessful()
            } finally {
                // endTransaction runs even when insert throws, so no transaction is left open.
                db.endTransaction()
            }
        }
    }

    /**
     * Returns each distinct tag stored for the id, in cursor order.
     */
    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val query = SqlQueryPool.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id binds SQL NULL, and under standard SQL work_spec_id=NULL matches no row, so
        // the result is an empty list.
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val db = primary as DatabaseHandle
        db.assertNotSuspendingTransaction()
        val cursor = DatabaseQueries.query(db, query, false)
        val list: ArrayList<String?>
        try {
            // The cursor's row count is only the initial capacity; the loop below fills the list.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL tag column is kept as a null entry rather than skipped.
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            // The cursor is closed and the pooled query released in the finally block, so both
            // happen even when reading a row throws.
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Shows the start drawable only when the AsyncImageDrawable in primary still has a callback,
     * meaning something is attached to draw it.
     */
    override fun onStart(drawable: Drawable?) {
        if (drawable != null) {
            val binding = primary as AsyncImageDrawable
            if (binding.callback != null) {
                val d = drawable
                // A drawable with empty bounds is given its intrinsic size; for example, a 48x48
                // drawable with empty bounds gets Rect(0, 0, 48, 48) before being set as the
                // result.
                if (d.bounds.isEmpty) {
                    d.setBounds(Rect(0, 0, d.intrinsicWidth, d.intrinsicHeight))
                }
                binding.setResult(drawable)
            }
        }
    }

    /**
     * Dispatches on kind: 4, 7, 8, 17 and 26 have their own branches, and every other kind falls
     * to the Optional branch. element is shared by the logging paths of kind 26.
     */
    override fun apply(input: Any): Any {
        var element: StackTraceElement? = null
        return when (kind) {
            4 -> {
                // The input flag chooses between the controller's frame stream for the context and
                // size in the slots, and a one-item stream holding an EmptySignal.
                val observable: Observable<*> = when (input as Boolean) {
                    true -> (primary as PreviewController).frameProvider.observe(secondary as Context, tertiary as Size)
                    false -> Observable.just(EmptySignal())
                }
                observable
            }

            // Builds the edit result from the row's text field. Text matching the current custom
            // name is treated as no edit.
            7 -> {
                var textFieldText: CharSequence? = (primary as EditablePlaceRowView).textFieldText
                val controller = secondary as PlaceEditController
                // Text equal to the current name counts as unchanged
                if (textFieldText != null && textFieldText == controller.model.item.customName()) {
                    textFieldText = null
                }
                // Worked cases: text "  " is blank, so the name reverts to originalName() and the
                // time comes from the state's lastUpdated. Text "Home" against custom name "Work"
                // gives name "Home" with that time. Null text, or text equal to the custom name,
                // returns the item unchanged, time included.
                val model: FavouriteItemModel = if (textFieldText != null) {
                    val current = controller.model
                    val name = when (textFieldText.isBlank()) {
                        true -> controller.model.item.originalName()
                        false -> textFieldText.toString()
                    }
                    // The timestamp comes from the PlaceEditState in tertiary, not from the
                    // current clock.
                    val time = TimeConversions.toZonedDateTime((tertiary as PlaceEditState).lastUpdated)
                    current.item.copy(name = name, time = time)
                } else {
                    controller.model.item
                }
                PlaceEditResult(model)
            }

            // Builds, but does not subscribe to, a Single that takes the first element each of the
            // three BehaviorSubjects delivers, zips them, runs the vehicle fetch and maps the
            // result. No work starts until the returned Single is subscribed.
            8 -> {
                val client = (secondary as VehicleMapViewModel).displayClient.value as VehicleDisplayClient
                // The !! throws a NullPointerException when tertiary holds no query.
                val query = (tertiary as VehicleDisplayQuery?)!!
                val inputs = primary as VehicleQueryInputs
                val firstInput = inputs.firstInput as BehaviorSubject<Any>
                // A BehaviorSubject replays its latest value to a new subscriber, so element 0 is
                // the current value if one exists, otherwise the next one emitted.
                val single = ObservableElementAtSingle<Any>(firstInput, 0, null)
                val secondInput = inputs.secondInput as BehaviorSubject<Any>
                val single1 = ObservableElementAtSingle<Any>(secondInput, 0, null)
                val thirdInput = inputs.thirdInput as BehaviorSubject<Any>
                val array = Single.zip(single, single1, ObservableElementAtSingle<Any>(thirdInput, 0, null), VehicleMappers.ZIP_INPUTS)
                val flatMapper = VehicleMappers.fetchWith(client, query)
                val single2: Single<Any> = SingleFlatMap<Any, Any>(array, flatMapper)
                // Both subscription and downstream delivery use the io scheduler, so the map below
                // also runs on an io thread.
                val scheduler: Scheduler = Schedulers.io()
                val map = single2.subscribeOn(scheduler).observeOn(scheduler).map(VehicleMappers.TO_RESULT)
                val fallback = ErrorFallback(6)
                // Any error from the zip, fetch or map is replaced by the value ErrorFallback(6)
                // supplies, so subscribers see a success instead of an error.
                SingleOnErrorReturn(map, fallback, null)
            }

            // Sends the whole list to the repository's API as the new contents of the owner's
            // list, stamped with the holder's current lastModified value.
            17 -> {
                val list = input as List<FavouriteItemModel>
                val api = (primary as FavouritesRepository).api
                val ownership = secondary as ListOwnership
                // Only each item's favourite field is sent, in list order.
                api.updateList(
                    ownership.owner.id(), ownership.list.id,
                    FavouriteListModel((tertiary as LastModifiedHolder).lastModified.value as ZonedDateTime, list.map { it.favourite })
                )
            }

            // Three outcomes. If the user is authorised and the status account id equals the id in
            // primary, the event in tertiary is decoded and returned. If authorised with a
            // different id, or not authorised, an error is logged and an IllegalStateException is
            // thrown.
            26 -> {
                val status = input as AuthStatus
                val authorised = status.isAuthorised()
                val level = LogLevel.ERROR
                val worker = secondary as ZenbeVoPassengerEventWorker
                // The equality check on accountId runs only for authorised statuses; an
                // unauthorised status goes straight to the failure path below.
                if (authorised) {
                    val currentAccountId = primary as String
                    if (status.accountId == currentAccountId) {
                        val loggerClass = ClassNames.classOf(worker)
                        val debugLevel = LogLevel.DEBUG
                        if (AppLogger.isEnabled(debugLevel)) {
                            // The frame reported in the log record is picked from the captured
                            // stack trace.
                            val elements = TextHelpers.stackTraceOf("stackTrace")
                            if (elements.size != 0) {
                                // With 3 frames the last one (index 2) is used; with 6 frames,
                                // index 4. An empty trace leaves element null, which yields "n/a"
                                // and line -1 below.
                                element = if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                            }
                            val methodName = element?.methodName ?: "n/a"
                            val lineNumber: Int = element?.lineNumber ?: -1
                            AppLogger.log(
                                LogRecord(
                                    "=== Account Id matches current user. Process event...", debugLevel, Date(),
                                    Thread.currentThread().id, Thread.currentThread().name, null, null,
                                    loggerClass, methodName, lineNumber
                                )
                            )
                        }
                        // tertiary must be Base64 text; Base64.decode throws
                        // IllegalArgumentException on malformed input. The decoded bytes are read
                        // as UTF-8 JSON.
                        val bytes = Base64.decode(tertiary as String, 0)
                        val event = String(bytes, StandardCharsets.UTF_8)
                        // This return leaves apply directly with the decoded model, skipping both
                        // failure paths below.
                        return worker.json.decodeFromString(PassengerEventModel.Companion.serializer(), event) as PassengerEventModel
                    }
                    val loggerClass = ClassNames.classOf(worker)
                    if (AppLogger.isEnabled(level)) {
                        val elements = TextHelpers.stackTraceOf("stackTrace")
                        if (elements.size != 0) {
                            element = if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                        }
                        val methodName = element?.methodName ?: "n/a"
                        val lineNumber: Int = element?.lineNumber ?: -1
                        AppLogger.log(
                            LogRecord(
                                "=== Job failed. Account Id does not match current user.", level, Date(),
                                Thread.currentThread().id, Thread.currentThread().name, null, null,
                                loggerClass, methodName, lineNumber
                            )
                        )
                    }
                    // Reached only when authorised but for another account; the error log above is
                    // written only when the ERROR level is enabled, but the exception is thrown
                    // either way.
                    throw IllegalStateException("Account Id does not match current user.")
                }
                // Unauthorised path: logs at ERROR when enabled, then throws.
                val loggerClass = ClassNames.classOf(worker)
                if (AppLogger.isEnabled(level)) {
                    val elements = TextHelpers.stackTraceOf("stackTrace")
                    if (elements.size != 0) {
                        element = if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                    }
                    val methodName = element?.methodName ?: "n/a"
                    val lineNumber: Int = element?.lineNumber ?: -1
                    AppLogger.log(
                        LogRecord(
                            "=== Job failed. User not authorised.", level, Date(),
                            Thread.currentThread().id, Thread.currentThread().name, null, null,
                            loggerClass, methodName, lineNumber
                        )
                    )
                }
                // The message differs from the mismatch case, so callers can tell the two failures
                // apart.
                throw IllegalStateException("User is signed out.")
            }

            else -> {
                // A present Optional's value is returned as is; an empty one falls back to the
                // eligibility check on the profile and feature config. A present non-Boolean value
                // fails the Boolean cast.
                val optional = input as Optional<*>
                (if (optional.isPresent) {
                    optional.get()
                } else {
                    (primary as EligibilityChecker).check(secondary as UserProfile, tertiary as FeatureConfig)
                }) as Boolean
            }
        }
    }

    /**
     * True as soon as any network reports capability 12; with no networks, or none reporting it,
     * the result is false.
     */
    override fun isOnline(): Boolean {
        val manager = primary as ConnectivityManager
        var hasNetwork = false
        // allNetworks is read fresh on each call, so the answer reflects the manager's current
        // state rather than a cached one.
        for (network in manager.allNetworks) {
            val caps = manager.getNetworkCapabilities(network)
            // getNetworkCapabilities can return null for a network that disappeared between
            // listing and querying, and such a network is skipped.
            if (caps != null && caps.hasCapability(12)) {
                hasNetwork = true
                break
            }
        }
        return hasNetwork
    }

    /**
     * Removes the drawable in primary from the pending map and applies the error drawable only if
     * it was still pending or the AtomicBoolean in secondary was not yet set. The flag is set even
     * when no drawable is shown.
     */
    override fun onError(drawable: Drawable?) {
        val placeholder = (tertiary as DrawableRequests).pending.remove(primary as AsyncImageDrawable)
        val downloadedFlag = secondary as AtomicBoolean
        // Trace: the first onError with the entry present applies the drawable and sets the flag.
        // A later onError, with the entry already removed and the flag set, does nothing.
        if (placeholder != null || !downloadedFlag.get()) {
            downloadedFlag.set(true)
            if (drawable != null && (primary as AsyncImageDrawable).callback != null) {
                val d = drawable
                if (d.bounds.isEmpty) {
                    d.setBounds(Rect(0, 0, d.intrinsicWidth, d.intrinsicHeight))
                }
                (primary as AsyncImageDrawable).setResult(drawable)
            }
        }
    }

    /**
     * Returns null when the range matches no supported profiles or the quality has none.
     */
    override fun getProfiles(quality: VideoQuality, range: DynamicRangeSpec): VideoProfiles? {
        val profiles = getOrCreateProfiles(range)
        return profiles?.profilesFor(quality)
    }

    /**
     * Maps a requested size to a quality through the sizeToQuality map, then returns that
     * quality's profiles.
     */
    override fun findProfilesForSize(size: Size, range: DynamicRangeSpec): VideoProfiles? {
        val profiles = getOrCreateProfiles(range)
        if (profiles != null) {
            val sizeMap = profiles.sizeToQuality
            // ceilingEntry gives the smallest key not below the size under the map's ordering, and
            // floorEntry covers sizes above every key. With keys for two sizes, a size between
            // them maps to the larger, a size above both maps to the largest, and an empty map
            // yields NONE.
            val nearestEntry = sizeMap.ceilingEntry(size)
            var nearestKey: VideoQuality = if (nearestEntry != null) {
                nearestEntry.value as VideoQuality
            } else {
                val floorEntry = sizeMap.floorEntry(size)
                if (floorEntry != null) floorEntry.value as VideoQuality else VideoQuality.NONE
            }
            CameraLogger.debug("RecorderVideoCapabilities", "Using supported quality of $nearestKey for size $size")
            // NONE means no quality could be chosen, and the method returns null.
            if (nearestKey != VideoQuality.NONE) {
                val profile = profiles.profilesFor(nearestKey)
                if (profile != null) return profile
                // A quality chosen from the map must have profiles; a null here means the map and
                // profilesFor disagree, which is raised as an AssertionError.
                throw AssertionError("Camera advertised available quality but did not produce EncoderProfiles for advertised quality.")
            }
        }
        return null
    }

    /**
     * Links a CallbackToFutureAdapter completer to the HandlerFuture in tertiary, which can then
     * complete it.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // The cancellation task runs on the direct executor, on whichever thread cancels the
        // future.
        completer.addCancellationListener(CancellationTask(5, this), CameraExecutors.direct())
        (tertiary as HandlerFuture).callbackRef.set(completer)
        // CallbackToFutureAdapter uses this return value as the future's debug tag; it includes
        // the Callable held in secondary.
        return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
    }

    /**
     * Returns a fresh list of the qualities that have profiles, or an empty list when the range is
     * unsupported.
     */
    override fun getSupportedQualities(range: DynamicRangeSpec): ArrayList<VideoQuality> {
        val profiles = getOrCreateProfiles(range)
        return if (profiles == null) ArrayList() else ArrayList(profiles.qualityToProfiles.keys)
    }

    override fun isInitialized(): Boolean = throw NullPointerException()

    /**
     * Unlike onError, success is applied only when the request was still pending, and no flag is
     * involved.
     */
    override fun onSuccess(drawable: Drawable) {
        val placeholder = (tertiary as DrawableRequests).pending.remove(primary as AsyncImageDrawable)
        // Removing the entry first means a second callback for the same drawable finds nothing and
        // is ignored.
        if (placeholder != null && drawable != null) {
            if ((primary as AsyncImageDrawable).callback != null) {
                val d = drawable
                if (d.bounds.isEmpty) {
                    d.setBounds(Rect(0, 0, d.intrinsicWidth, d.intrinsicHeight))
                }
                (primary as AsyncImageDrawable).setResult(drawable)
            }
        }
    }

    /**
     * Unregisters the callback created by the kind 10 constructor; calling it on an instance from
     * another constructor fails on the casts.
     */
    override fun shutdown() {
        val manager = primary as ConnectivityManager
        manager.unregisterNetworkCallback(tertiary as NetworkChangeCallback)
    }

    /**
     * Only kind 24 has a custom form; every other kind uses the default Object string.
     */
    override fun toString(): String {
        if (kind != 24) {
            return super.toString()
        }
        // Trace: action "VIEW", mime type "text/plain" and no uri give "NavDeepLinkRequest{
        // action=VIEW mimetype=text/plain }"; with all three null the result is
        // "NavDeepLinkRequest{ }".
        val sb = StringBuilder("NavDeepLinkRequest")
        sb.append("{")
        val uri = primary as Uri?
        val action = secondary as String?
        val mimeType = tertiary as String?
        if (uri != null) {
            sb.append(" uri=")
            sb.append(uri.toString())
        }
        if (action != null) {
            sb.append(" action=")
            sb.append(action)
        }
        if (mimeType != null) {
            sb.append(" mimetype=")
            sb.append(mimeType)
        }
        sb.append(" }")
        return sb.toString()
    }

    /**
     * Rotates the arguments: first goes to tertiary, second to primary and third to secondary.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, reordered: Boolean) : this(second, third, first, kind)

    /**
     * Kind 15 plugin registry: primary is every added plugin, secondary the sorted output (sized
     * to the plugin count), and tertiary the set of plugins being configured, used by visit to
     * detect cycles.
     */
    constructor(plugins: ArrayList<*>) : this(plugins, ArrayList<Any?>(plugins.size), HashSet<Any?>(3), 15)

    /**
     * Kind 12 image request helper: primary is the loader, secondary the connectivity callbacks,
     * and tertiary the hardware bitmap policy chosen below.
     */
    constructor(imageLoader: coil.ImageLoader, callbacks: ConnectivityCallbacks) : this(imageLoader, callbacks, null, 12) {
        val sdk = Build.VERSION.SDK_INT
        // SDK 26 or 27 gets FileDescriptorLimitedPolicy, SDK 28 and above gets
        // FixedHardwareBitmapPolicy(true, false), and older SDKs or blocked devices get
        // FixedHardwareBitmapPolicy(false, false). For example, SDK 27 on an unblocked device gets
        // the file-descriptor-limited policy.
        tertiary = if (sdk >= 26 && !DeviceFlags.hardwareBlocked) {
            if (sdk != 26 && sdk != 27) FixedHardwareBitmapPolicy(true, false) else FileDescriptorLimitedPolicy()
        } else {
            FixedHardwareBitmapPolicy(false, false)
        }
    }

    /**
     * Kind 3 captcha host: primary is the config, secondary the state listener and tertiary the
     * web view, which is configured and loaded here.
     */
    internal constructor(
        handler: Handler,
        context: Context,
        config: HCaptchaConfig,
        internalConfig: HCaptchaInternalConfig,
        captchaVerifier: IHCaptchaVerifier,
        listener: HCaptchaStateListener,
        view: HCaptchaWebView
    ) : this(config, listener, view, 3) {
        // Both script bridges are created before the page loads so they can be registered first.
        val jsInterface = HCaptchaJSInterface(handler, config, captchaVerifier)
        val debugInfo = HCaptchaDebugInfo(context)
        val webSettings = view.settings
        // JavaScript is enabled while geolocation, file access and content access are turned off.
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.setCacheMode(-1)
        webSettings.setGeolocationEnabled(false)
        webSettings.setAllowFileAccess(false)
        webSettings.setAllowContentAccess(false)
        view.webViewClient = CaptchaWebViewClient(this, handler, listener)
        view.webChromeClient = CaptchaChromeClient()
        // A background color of 0 is fully transparent, so the page draws over whatever is behind
        // the view.
        view.setBackgroundColor(0)
        if (config.disableHardwareAcceleration) {
            view.setLayerType(1, null)
        }
        // WebView exposes an added interface only to pages loaded afterwards, so both interfaces
        // are registered before loadDataWithBaseURL below.
        view.addJavascriptInterface(jsInterface, "JSInterface")
        view.addJavascriptInterface(debugInfo, "JSDI")
        // The HTML comes from the internal config's provider, and config.host is used as its base
        // URL.
        val html = internalConfig.htmlProvider.invoke() as String
        view.loadDataWithBaseURL(config.host, html, "text/html", "UTF-8", null)
    }

    /**
     * Kind 0 work-tag access: primary is the database, secondary the entity adapter used by
     * insertWorkTags, and tertiary a shared statement.
     */
    constructor(db: DatabaseHandle) : this(db, EntityAdapter(db, 6), SharedStatement(db, 19), 0)

    /**
     * Kind 9 remote config delegate: getValue reads the key through primary on every access and
     * passes the raw value through the transform. Prefetching happens only when the store has no
     * cached values yet.
     */
    constructor(key: RemoteConfigKey, store: RemoteConfigStore, transform: (Any?) -> Any?) : this(store, transform, key, 9) {
        if (store.cachedValues == null) {
            store.prefetch(key.key)
        }
    }

    /**
     * Kind 16 ViewModel lookup: store, factory and base extras used by getViewModel.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: ModelExtras) : this(store, factory, extras, 16)

    /**
     * Kind 23 lazy nav args: tertiary stays null until value is first read, then holds the parsed
     * arguments.
     */
    constructor(navArgsClass: KClass<*>, argumentProducer: () -> Bundle) : this(navArgsClass, argumentProducer, null, 23)

    /**
     * Kind 14 settings URL: tertiary holds a fixed host string that buildSettingsUrl uses as the
     * URL authority.
     */
    constructor(appDetails: ApplicationDetails, executionContext: ExecutionContext) :
        this(appDetails, executionContext, "firebase-settings.crashlytics.com", 14)

    /**
     * Kind 21 settings request: primary is the base URL, secondary the query parameters and
     * tertiary the header map read by fetchSettings. The map starts empty, so no extra request
     * properties are sent unless entries are added.
     */
    constructor(url: String, queryParams: HashMap<*, *>) : this(url, queryParams, HashMap<Any?, Any?>(), 21)

    /**
     * Kind-only constructor: kind 11 leaves all slots null, kind 20 sets up state animations, and
     * every other kind sets up per-thread value storage.
     */
    constructor(kind: Int) : this(null, null, null, kind) {
        when (kind) {
            11 -> {}
            // primary collects StateAnimation entries, and the shared end listener is created with
            // this instance.
            20 -> {
                primary = ArrayList<Any?>()
                secondary = null
                tertiary = AnimatorEndListener(1, this)
            }
            else -> {
                // Per-thread storage starts from the empty map; secondary is the lock object
                // setCurrentValue synchronizes on.
                primary = AtomicReference<Any?>(ThreadValueMaps.EMPTY)
                secondary = Any()
            }
        }
    }

    /**
     * Kind 25 back handling: secondary is the callback and tertiary the view. primary is a
     * delegate chosen by SDK: 34 and above, 33, or null below 33.
     */
    constructor(callback: MaterialBackHandler, view: View) : this(null, callback, view, 25) {
        val sdk = Build.VERSION.SDK_INT
        primary = when {
            sdk >= 34 -> Api34BackDelegate()
            sdk >= 33 -> Api33BackDelegate()
            else -> null
        }
    }

    /**
     * Kind 24 deep link request taken from the intent's data, action and type; toString formats
     * it.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 24)

    /**
     * Kind 19 layout measurer: primary is the reusable match-constraint list, secondary a single
     * MeasureRequest reused on every applyDimensions call, and tertiary the container.
     */
    constructor(container: LayoutWidgetContainer) : this(ArrayList<Any?>(), MeasureRequest(), container, 19)

    /**
     * Kind 10 connectivity observer: primary is the manager and secondary the callbacks; tertiary
     * receives the network callback, which holds this instance.
     */
    constructor(manager: ConnectivityManager, callbacks: ConnectivityCallbacks) : this(manager, callbacks, null, 10) {
        val networkCallback = NetworkChangeCallback(0, this)
        tertiary = networkCallback
        // Only networks with capability 12 are reported; shutdown removes this registration.
        manager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), networkCallback)
    }

    /**
     * Kind 27 video capabilities: builds the profile provider chain into primary, fills secondary
     * with the fully specified ranges that have at least one quality, and leaves tertiary as an
     * empty cache used by getOrCreateProfiles.
     */
    constructor(cameraInfo: CameraInfoHandle) : this(null, HashMap<DynamicRangeSpec, QualityProfiles?>(), HashMap<DynamicRangeSpec, QualityProfiles?>(), 27) {
        var profilesSource: EncoderProfilesSource = cameraInfo.encoderProfilesSource()
        // If any supported range has encoding 3 and bit depth 10, the source is wrapped once and
        // the loop stops.
        for (s in cameraInfo.supportedDynamicRanges() as Set<DynamicRangeSpec>) {
            if (Integer.valueOf(s.encoding) == 3 && s.bitDepth == 10) {
                profilesSource = RangeProfilesProvider(profilesSource)
                break
            }
        }
        val quirks = cameraInfo.quirks()
        val validated = ValidatedProfilesProvider(profilesSource, quirks)
        val deviceQuirks = DeviceQuirkRegistry.all
        primary = QualityAwareProfilesProvider(validated, cameraInfo, deviceQuirks)
        // One QualityProfiles is built per supported range from the quality-aware provider in
        // primary.
        for (s in cameraInfo.supportedDynamicRanges() as Set<DynamicRangeSpec>) {
            val provider = RangeProfilesProvider(primary as QualityAwareProfilesProvider, s)
            val profiles = QualityProfiles(provider)
            // Ranges that yield no qualities are left out of secondary, so lookups for them return
            // null.
            if (ArrayList(profiles.qualityToProfiles.keys).isNotEmpty()) {
                (secondary as HashMap<DynamicRangeSpec, QualityProfiles?>)[s] = profiles
            }
        }
    }

    /**
     * Kind 22 surface processing: primary is the processor and secondary the camera. tertiary is
     * filled by transform with the output map.
     */
    constructor(camera: CameraHandle, processor: SurfaceProcessorBridge) : this(processor, camera, null, 22)

    /**
     * Kind 6 emoji processing: primary is the span factory, secondary the metadata repository and
     * tertiary the glyph checker. The slots must be set before segmentText is called below.
     */
    constructor(
        metadataRepo: EmojiMetadataRepo,
        spanFactory: spans.EmojiSpanFactory,
        glyphChecker: GlyphChecker,
        defaultStyleExceptions: Set<*>
    ) : this(spanFactory, metadataRepo, glyphChecker, 6) {
        // Each exception set of code points is run through segmentText with one segment and
        // stripEnd true. Because stripEnd is true, the glyph check is skipped, and the precompute
        // callback receives any match.
        if (!defaultStyleExceptions.isEmpty()) {
            for (codepoints in defaultStyleExceptions as Set<IntArray>) {
                val sequence = String(codepoints, 0, codepoints.size)
                val callback = EmojiPrecomputeCallback(sequence, 0.toByte())
                segmentText(sequence, 0, sequence.length, 1, true, callback)
            }
        }
    }

    /**
     * Kind 2 frame driver: primary is the host, secondary the Choreographer and tertiary a frame
     * callback built with this instance.
     */
    constructor(host: FrameHost) : this(host, Choreographer.getInstance(), null, 2) {
        tertiary = ChoreographerCallback(this)
    }

    /**
     * With no retry predicate configured the answer is false.
     */
    fun onCaptchaException(exception: HCaptchaException) =
        (primary as HCaptchaConfig).retryPredicate?.invoke(primary as HCaptchaConfig, exception) ?: false

    /**
     * The thread whose id equals MainThreadId reads tertiary directly without a lock.
     */
    fun getCurrentValue() = if (Thread.currentThread().id == androidx.compose.runtime.MainThreadId) {
        tertiary
    } else {
        // Threads other than the one whose id matches androidx.compose.runtime.MainThreadId read a
        // snapshot map without locking. Writers replace the whole map rather than inserting into
        // it, so a reader sees either the old map or the new one.
        val snapshot = (primary as AtomicReference<ThreadValueMap>).get()
        // A negative index means this thread has never stored a value, and the result is null.
        val index = snapshot.find(Thread.currentThread().id)
        if (index >= 0) snapshot.values[index] else null
    }

    /**
     * Stores the calling thread's value, either in tertiary or in the shared map in primary.
     */
    fun setCurrentValue(value: Any?) {
        val id = Thread.currentThread().id
        // The thread matching androidx.compose.runtime.MainThreadId keeps its value in tertiary. Its
        // reads and writes take no lock.
        if (id == androidx.compose.runtime.MainThreadId) {
            tertiary = value
        } else {
            // secondary is the lock object from the kind-only constructor; it is null on kind 11
            // or 20 instances, so this line throws there.
            synchronized(secondary!!) {
                val snapshot = (primary as AtomicReference<ThreadValueMap>).get()
                val index = snapshot.find(id)
                if (index >= 0) {
                    snapshot.values[index] = value
                    return
                }
                (primary as AtomicReference<ThreadValueMap>).set(snapshot.newWith(id, value))
            }
        }
    }

    /**
     * Walks code points from startIndex through the metadata tree in the repository and passes
     * each matched emoji range to the consumer. It stops at endIndex, after maxSegments emitted
     * matches, or when the consumer returns false, and returns consumer.result().
     */
    fun segmentText(
        text: CharSequence,
        startIndex: Int,
        endIndex: Int,
        maxSegments: Int,
        stripEnd: Boolean,
        consumer: EmojiCallback
    ): Any? {
        // A new state machine is created per call, so no walking state is shared between calls.
        val segmenter = EmojiStateMachine((secondary as EmojiMetadataRepo).rootNode, false, null)
        var lhs = startIndex
        // The first code point is read before the loop, so startIndex must be a valid index into
        // text even when the range is empty.
        var lastSurrogate = Character.codePointAt(text, lhs)
        var segments = 0
        var keepGoing = true
        var startLhs = startIndex
        // segments counts only emitted matches, so skipped ones do not use up maxSegments.
        while (lhs < endIndex && segments < maxSegments && keepGoing) {
            val children = segmenter.currentNode.children
            // The next node is the child of the current node keyed by the current code point, or
            // null when there is none.
            val node = if (children == null) null else children.get(lastSurrogate) as MetadataNode?
            // 1: restart after the segment start, 2: keep walking, 3: emit the matched emoji
            val action: Int
            // State 2 means a match is in progress. Outside one, an unknown code point resets, and
            // a known one starts a match at depth 1.
            if (segmenter.state != 2) {
                if (node == null) {
                    segmenter.reset()
                    action = 1
                } else {
                    segmenter.state = 2
                    segmenter.currentNode = node
                    segmenter.currentDepth = 1
                    action = 2
                }
            } else if (node != null) {
                segmenter.currentNode = node
                segmenter.currentDepth++
                action = 2
            } else if (lastSurrogate == 65038) {
                // Code point 65038 inside a match abandons it without emitting.
                segmenter.reset()
                action = 1
            } else if (lastSurrogate != 65039) {
                // Any other code point with no child ends the match. It is emitted only when the
                // current node has a glyph, and a depth-1 match only when
                // prefersEmojiPresentation() is true.
                val current = segmenter.currentNode
                if (current.glyph != null) {
                    if (segmenter.currentDepth == 1) {
                        if (!segmenter.prefersEmojiPresentation()) {
                            segmenter.reset()
                            action = 1
                        } else {
                            segmenter.flushNode = segmenter.currentNode
                            segmenter.reset()
                            action = 3
                        }
                    } else {
                        segmenter.flushNode = current
                        segmenter.reset()
                        action = 3
                    }
                } else {
                    segmenter.reset()
                    action = 1
                }
            } else {
                // Code point 65039 inside a match is stepped over without moving in the tree.
                action = 2
            }

            // The code point just examined is recorded on the state machine.
            segmenter.lastCodepoint = lastSurrogate
            if (action != 1) {
                if (action == 2) {
                    // Advancing by charCount steps over both chars of a surrogate pair, so lhs
                    // always lands on a code point boundary.
                    lhs += Character.charCount(lastSurrogate)
                    if (lhs < endIndex) lastSurrogate = Character.codePointAt(text, lhs)
                    continue
                }
                if (action != 3) continue
                // When stripEnd is false, a match whose glyph the paint can already draw is
                // skipped and not counted. Trace: for A then B, where B has a glyph at depth 2,
                // followed by X with no child, the range from A's start to X's index is emitted,
                // and X is examined again from a reset state because lhs does not move.
                if (stripEnd || !searchFor(text, startLhs, lhs, segmenter.flushNode.glyph)) {
                    keepGoing = consumer.handleEmoji(text, startLhs, lhs, segmenter.flushNode.glyph)
                    segments++
                }
            } else {
                // After a failed attempt, scanning resumes one code point after where the attempt
                // started, not where it failed. For a surrogate pair at startLhs 0, lhs becomes 2.
                lhs = Character.charCount(Character.codePointAt(text, startLhs)) + startLhs
                if (lhs < endIndex) lastSurrogate = Character.codePointAt(text, lhs)
            }
            // Both restarts and emits begin the next attempt at lhs.
            startLhs = lhs
        }
        // A match still in progress when the range ends is emitted under the same glyph, depth,
        // limit and stripEnd rules as inside the loop.
        if (segmenter.state == 2 && segmenter.currentNode.glyph != null &&
            (segmenter.currentDepth > 1 || segmenter.prefersEmojiPresentation()) &&
            segments < maxSegments && keepGoing &&
            (stripEnd || !searchFor(text, startLhs, lhs, segmenter.currentNode.glyph))
        ) {
            consumer.handleEmoji(text, startLhs, lhs, segmenter.currentNode.glyph)
        }
        return consumer.result()
    }

    /**
     * Copies the widget's behaviours and size into the shared MeasureRequest in secondary, runs
     * the measurer, writes the measured size and baseline back, and returns whether the measurer
     * asked for a solver pass. Because the request is shared, calls must not overlap.
     */
    fun applyDimensions(orientation: Int, widget: LayoutWidget, measure: Measurer) = with(
        secondary as MeasureRequest
    ) {
        horizontalBehavior = widget.dimensionBehaviours[0]
        verticalBehavior = widget.dimensionBehaviours[1]
        horizontalDimension = widget.getWidth()
        verticalDimension = widget.getHeight()
        measuredNeedsSolverPass = false
        measureStrategy = orientation
        val horizontal = horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        val vertical = verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        // Both flags require a positive dimensionRatio; a ratio of 0 leaves MATCH_CONSTRAINT as it
        // is.
        val hasDimensionRatio = horizontal && widget.dimensionRatio > 0.0f
        val fixedVertical = vertical && widget.dimensionRatio > 0.0f

        // Trace: width MATCH_CONSTRAINT, ratio 1.5 and matchConstraintDefaults[0] of 4 reach the
        // measurer as FIXED horizontally.
        if (hasDimensionRatio && widget.matchConstraintDefaults[0] == 4) {
            horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        }
        if (fixedVertical && widget.matchConstraintDefaults[1] == 4) {
            verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        }
        // The measurer fills the measured fields of this request, which are read back on the
        // following lines.
        measure.measure(widget, this)
        widget.setWidth(measuredWidth)
        widget.setHeight(measuredHeight)
        widget.hasBaseline = measuredHasBaseline
        widget.setBaselineDistance(measuredBaseline)
        // The strategy is set back to 0 after each measure, so it does not carry over into the
        // next call.
        measureStrategy = 0
        // Read after the measure, so it reports what the measurer set, not the false assigned
        // before.
        measuredNeedsSolverPass
    }

    /**
     * Rebuilds the list in primary with each child that has MATCH_CONSTRAINT on either axis, in
     * child order.
     */
    fun collectMatchConstraints(layout: LayoutWidgetContainer) {
        val matchConstraints = primary as ArrayList<LayoutWidget>
        // Clearing first means the list reflects only the current children.
        matchConstraints.clear()
        var index = 0
        val itemCount = layout.children.size
        while (index < itemCount) {
            val widget = layout.children[index] as LayoutWidget
            if (widget.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT ||
                widget.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
            ) {
                matchConstraints.add(widget)
            }
            index++
        }
        // Flags the container's dependency graph to be rebuilt.
        layout.dependencyGraph.needsRebuild = true
    }

    /**
     * Removes the provider in tertiary from the list under the key in secondary. A missing key
     * does nothing, and a duplicated provider loses only one occurrence.
     */
    override fun unregister() {
        val registry = primary as SaveableRegistry
        val providers = registry.valueProviders as MutableMap<String, MutableList<Any?>>
        val key = secondary as String
        // The list is taken out and put back only when it still has providers, so a key whose last
        // provider goes away disappears from the map.
        val list = providers.remove(key)
        list?.remove(tertiary)
        if (list != null && !list.isEmpty()) {
            (registry.valueProviders as MutableMap<String, MutableList<Any?>>).put(key, list)
        }
    }

    /**
     * Applies new width and height to the container with its minimum sizes cleared, then restores
     * them, and runs the layout in tertiary with baseline stored as its pass.
     */
    fun restoreWidgetSizes(layout: LayoutWidgetContainer, baseline: Int, minWidth: Int, minHeight: Int) {
        val minWidthStorage = layout.minWidth
        val minHeightStorage = layout.minHeight
        // The minimums are zeroed before setWidth and setHeight are called.
        layout.minWidth = 0
        layout.minHeight = 0
        layout.setWidth(minWidth)
        layout.setHeight(minHeight)
        // Negative stored minimums are restored as 0; for example, -5 becomes 0 while 100 stays
        // 100.
        layout.minWidth = if (minWidthStorage < 0) 0 else minWidthStorage
        layout.minHeight = if (minHeightStorage < 0) 0 else minHeightStorage
        val resolutionWidget = tertiary as LayoutWidgetContainer
        resolutionWidget.pass = baseline
        resolutionWidget.layout()
    }

    /**
     * Reads the key through primary and passes the raw value through the transform on every
     * access; nothing is cached.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        val key = (tertiary as RemoteConfigKey).key
        val configValue = (primary as RemoteConfigReader).read(key)
        return (secondary as (Any?) -> Any?).invoke(configValue)
    }

    /**
     * Parses the nav arguments on first access and caches them in tertiary.
     */
    override val value: Any?
        get() {
            var args = tertiary as NavArguments?
            if (args == null) {
                // The bundle producer runs only on the first read; later reads return the cached
                // arguments.
                val bundle = (secondary as () -> Bundle).invoke()
                val methodMap = NavArgsSupport.methodMap
                val navArgsClass = primary as KClass<*>
                // The static fromBundle method is looked up reflectively once per class and kept
                // in the shared methodMap.
                var method = methodMap.get(navArgsClass) as Method?
                if (method == null) {
                    // Only the first parameter type from methodSignature is used, so this finds a
                    // one-argument fromBundle.
                    method = navArgsClass.java.getMethod("fromBundle", *Arrays.copyOf(NavArgsSupport.methodSignature, 1))
                    methodMap.put(navArgsClass, method)
                }
                // Invoking with a null receiver calls the static method.
                args = method.invoke(null, bundle) as NavArguments
                tertiary = args
            }
            return args
        }

    /**
     * Returns the quality profiles for a dynamic range, or null when no supported range fits.
     */
    fun getOrCreateProfiles(s: DynamicRangeSpec): QualityProfiles? {
        // Fully specified ranges are looked up directly in the prebuilt map, with no caching.
        if (isFullySpecified(s)) {
            return (secondary as HashMap<DynamicRangeSpec, QualityProfiles?>)[s]
        }

        // containsKey tells a cached null apart from a range never asked about, so failed lookups
        // are not repeated.
        if ((tertiary as HashMap<DynamicRangeSpec, QualityProfiles?>).containsKey(s)) {
            return (tertiary as HashMap<DynamicRangeSpec, QualityProfiles?>)[s]
        }
        var j: QualityProfiles? = null
        val supportedRanges = (secondary as HashMap<DynamicRangeSpec, QualityProfiles?>).keys
        val contains = if (!isFullySpecified(s)) {
            var selectedQuality = false
            val iterator = supportedRanges.iterator()
            while (iterator.hasNext()) {
                val quality = iterator.next()
                Checks.checkState(
                    "Fully specified range is not actually fully specified.",
                    isFullySpecified(quality)
                )
                // A bit depth of 0 acts as a wildcard for any supported depth.
                if (s.bitDepth == 0 || s.bitDepth == quality.bitDepth) {
                    Checks.checkState(
                        "Fully specified range is not actually fully specified.",
                        isFullySpecified(quality)
                    )
                    // Encoding 0 matches anything, encoding 2 matches anything except 1, and other
                    // values must match exactly. Trace: a request for encoding 2 and depth 10
                    // against supported {1, 8} and {3, 10} fails on depth for the first and
                    // matches the second.
                    if (s.encoding == 0 || s.encoding == 2 && quality.encoding != 1 || s.encoding == quality.encoding) {
                        selectedQuality = true
                        break
                    }
                }
            }
            selectedQuality
        } else {
            supportedRanges.contains(s)
        }

        // The profiles are built for the requested range itself, not for the supported range that
        // matched it.
        if (contains) {
            j = QualityProfiles(RangeProfilesProvider(primary as QualityAwareProfilesProvider, s))
        }

        (tertiary as HashMap<DynamicRangeSpec, QualityProfiles?>)[s] = j

        return j
    }

    /**
     * Builds decode options from a request, downgrading the bitmap config when needed and choosing
     * scale and RGB 565 use.
     */
    fun createImageRequest(request: LoadRequest, size: TargetSize): DecodeOptions {
        val empty = request.transformations.isEmpty()
        var config = request.bitmapConfig
        // Reads as (transformations present and config not allowed for transformations) or
        // (hardware config that is disallowed by the request, its target or the policy for this
        // size). Either case falls back to ARGB_8888.
        if (!empty && config !in BitmapConfigSets.TRANSFORMATION_CONFIGS ||
            BitmapConfigs.isHardware(config) &&
            (!canUseHardwareBitmap(request, config) || !(tertiary as HardwareBitmapPolicy).allowOnMainThread(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val undefined = Dimension.Undefined
        // The request's scale is kept only when both dimensions are defined; otherwise FIT is
        // used.
        val scale = if (size.width != undefined && size.height != undefined) request.scale else Scale.FIT
        // RGB 565 is allowed only when the request asks for it, there are no transformations and
        // the config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return DecodeOptions(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            RequestDrawables.allowsInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    /**
     * Returns adjusted decode options, or the same instance when nothing needs changing.
     */
    fun copyWithFallback(options: DecodeOptions): DecodeOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        var changed = true
        val configChanged: Boolean
        // A hardware config is downgraded when the policy in tertiary disallows it on worker
        // threads.
        if (BitmapConfigs.isHardware(config) && !(tertiary as HardwareBitmapPolicy).allowOnWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        } else {
            configChanged = false
        }
        // The connectivity state matters only when the network cache policy allows reading.
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = secondary as ConnectivityCallbacks
            // Registration and the read of online happen under the callbacks' lock, the same lock
            // updateNetworkState uses to write online.
            val online = synchronized(callbacks) {
                callbacks.registerIfNeeded()
                callbacks.online
            }
            // Offline disables the network policy. In that case changed stays true and a copy is
            // made.
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        // Trace: reads enabled, online and config allowed leaves changed false, so the original
        // options are returned; offline gives a copy with the network policy DISABLED.
        if (changed) {
            return DecodeOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy
            )
        }
        // Returning the same instance lets callers detect that nothing changed by identity.
        return options
    }

    /**
     * Registers a state-to-animator pair; entries keep the order in which they were added.
     */
    fun addStateAnimation(states: IntArray, animator: ValueAnimator) {
        val animation = StateAnimation(states, animator)
        // Every animator shares the one end listener created in the kind 20 constructor.
        animator.addListener(tertiary as AnimatorEndListener)
        (primary as ArrayList<StateAnimation>).add(animation)
    }

    /**
     * Depth-first ordering: a plugin's configure step may require other plugins, which are visited
     * and added first.
     */
    fun visit(plugin: RenderPlugin) {
        val sortedGraph = secondary as ArrayList<RenderPlugin>
        // Already sorted plugins are skipped, so each plugin is configured at most once.
        if (sortedGraph.contains(plugin)) return
        val handledNodes = tertiary as HashSet<RenderPlugin>
        // Meeting a plugin that is still being configured means a cycle. For example, if A
        // requires B and B requires A, the second visit of A throws with the set holding A and B.
        if (handledNodes.contains(plugin)) throw IllegalStateException("Cyclic dependency chain found: $handledNodes")
        handledNodes.add(plugin)
        // configure receives this registry, so its require calls come back into visit.
        plugin.configure(this)
        handledNodes.remove(plugin)
        // A second check, since the configure step may have led to this plugin being added
        // already.
        if (sortedGraph.contains(plugin)) return

        // Add the node prior to its dependents
        if (CoreRenderPlugin::class.java.isAssignableFrom(plugin.javaClass)) {
            // Core plugins go to the front; all others are appended after their dependencies.
            // Trace: if A requires B, B is appended during A's configure, then A after it.
            sortedGraph.add(0, plugin)
        } else {
            sortedGraph.add(plugin)
        }
    }

    /**
     * Returns the store's model for the key when it has the requested class; otherwise creates one
     * with the factory and stores it.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun getViewModel(key: String, modelClass: KClass<*>): ViewModel {
        val store = primary as ViewModelStore
        val viewModels = store
        val viewModel = viewModels.get(key)
        val factory = secondary as ViewModelProvider.Factory
        // A missing model fails isInstance(null), so the create path runs.
        if (modelClass.isInstance(viewModel)) {
            // A factory of this type is told when an existing model is handed out again.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel!!
        }
        // The base extras are copied, so adding the key does not change the extras held in
        // tertiary.
        val extras = MutableModelExtras(tertiary as ModelExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // An AbstractMethodError means the factory class does not implement that create overload,
        // so the Class-with-extras overload is tried next.
        val created: ViewModel = try {
            factory.create(modelClass as KClass<ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create((modelClass as KClass<ViewModel>).java, extras)
            } catch (e2: AbstractMethodError) {
                // The last fallback passes no extras, so such a factory never sees the key.
                factory.create((modelClass as KClass<ViewModel>).java)
            }
        }
        // A model of another class stored under the same key is cleared by the store as it is
        // replaced.
        viewModels.put(key, created)
        return created
    }

    /**
     * getAndSet makes the processor's release task run at most once across calls; the main-thread
     * task below is posted on every call.
     */
    fun release() {
        val processor = primary as SurfaceProcessorBridge
        // The flag is set before the task is queued, so transform will decline new surface
        // requests from then on.
        if (!processor.released.getAndSet(true)) {
            processor.executeSafely(KindedTask(14, processor), FallbackHandler(1))
        }
        // Posted to the main thread, so its effect happens after this method returns.
        CameraExecutors.mainThread().execute(KindedTask(16, this))
    }

    /**
     * Must run on the main thread. Builds one output link per output config, sends a surface
     * request for the input to the processor, then links each output and returns the output map,
     * which is also kept in tertiary.
     */
    fun transform(input: NodeInput): SurfaceProcessorNode.Out {
        ThreadChecks.checkMainThread()
        // A fresh map replaces any previous one, so links from an earlier call are no longer
        // reachable here.
        tertiary = SurfaceProcessorNode.Out()
        val inputEdge = input.surfaceEdge
        for (config in input.outConfigs) {
            val outConfig = config as OutputConfig
            val outputs = tertiary as MutableMap<Any?, Any?>
            val cropRect = outConfig.cropRect
            // The input's sensor-to-buffer transform is copied, so composing the crop mapping does
            // not change the input edge.
            val matrix = Matrix(inputEdge.sensorToBufferTransform)
            val cropRectF = RectF(cropRect)
            val zero = 0f
            val outputSize = outConfig.size
            val outputRect = RectF(zero, zero, outputSize.width.toFloat(), outputSize.height.toFloat())
            val rotationDegrees = outConfig.rotationDegrees
            val mirroring = outConfig.mirroring
            // The crop rectangle is mapped onto the full output size, with the rotation and
            // mirroring applied.
            matrix.postConcat(Transforms.rectToRect(cropRectF, outputRect, rotationDegrees, mirroring))
            // The crop, rotated by the output rotation, must have the output's aspect ratio. For
            // example, a 1920x1080 crop rotated by 90 becomes 1080x1920 and fits a 720x1280
            // output; otherwise the argument check throws.
            Checks.checkArgument(
                Transforms.aspectRatioMatches(
                    Transforms.rotateSize(Size(cropRect.width(), cropRect.height()), rotationDegrees),
                    false,
                    outputSize
                )
            )
            // The output stream spec is the input's with only the resolution replaced.
            val specBuilder = inputEdge.streamSpec.toBuilder()
            specBuilder.setResolution(outputSize)
            val streamSpec = specBuilder.build()
            val outputCropRect = Rect(0, 0, outputSize.width, outputSize.height)
            // Trace: input rotation 90 with output rotation 90 gives relative rotation 0.
            val relativeRotation = inputEdge.rotationDegrees - rotationDegrees
            // The output is mirrored only when its mirroring setting differs from the input's.
            val mirrored = inputEdge.mirroring != mirroring
            outputs[outConfig] = SurfaceLink(
                outConfig.targets,
                outConfig.format,
                streamSpec,
                matrix,
                false,
                outputCropRect,
                relativeRotation,
                -1,
                mirrored
            )
        }
        // The transformation listener is tied to this output map.
        val out = tertiary as SurfaceProcessorNode.Out
        // The request is created for the camera in secondary.
        val surfaceRequest = inputEdge.createSurfaceRequest(secondary as CameraHandle)
        surfaceRequest.setTransformationInfoListener(CameraExecutors.mainThread(), KindedListener(25, out))
        try {
            val processor = primary as SurfaceProcessorBridge
            // A released processor declines the request instead of being given new work.
            if (processor.released.get()) {
                surfaceRequest.willNotProvideSurface()
            } else {
                processor.executeSafely(
                    SurfaceRequestTask(processor, 20, surfaceRequest),
                    SurfaceRequestCallback(surfaceRequest, 1)
                )
            }
        } catch (e: ProcessingException) {
            // A processing failure is logged and the outputs are still linked below.
            CameraLogger.error("SurfaceProcessorNode", "Failed to send SurfaceRequest to SurfaceProcessor.", e)
        }
        // Each output is linked, and an invalidation listener that captures the input and the
        // entry is registered on it.
        for (entry in (tertiary as MutableMap<Any?, Any?>).entries) {
            linkConsumer(inputEdge, entry)
            (entry.value as SurfaceLink).addOnInvalidatedListener(KindedRunnable(this, inputEdge, entry, 7))
        }
        return tertiary as SurfaceProcessorNode.Out
    }

    /**
     * Connects one output link to its pending surface, using the input resolution and the output
     * config's format, crop, rotation and mirroring.
     */
    fun linkConsumer(
        input: SurfaceLink,
        entry: Map.Entry<*, *>
    ) {
        val outputEdge = entry.value as SurfaceLink
        val resolution = input.streamSpec.resolution
        val format = (entry.key as OutputConfig).format
        val cropRect = (entry.key as OutputConfig).cropRect
        val rotationDegrees = (entry.key as OutputConfig).rotationDegrees
        val mirroring = (entry.key as OutputConfig).mirroring
        // The camera is passed to the linker only when the input carries a camera transform.
        val camera = if (input.hasCameraTransform) {
            secondary as CameraHandle
        } else {
            null
        }
        ThreadChecks.checkMainThread()
        outputEdge.checkNotClosed()
        // The flag is set right after the check, so a second link attempt for the same output
        // throws.
        Checks.checkState(
            "Consumer can only be linked once.",
            !outputEdge.consumerLinked
        )
        outputEdge.consumerLinked = true
        val pendingSurface = outputEdge.pendingSurface
        // When the pending surface resolves, the linker runs on the main thread to produce the
        // linked surface.
        val surfaceFuture = FutureChains.transformAsync(
            pendingSurface.surfaceFuture(),
            SurfaceLinker(
                outputEdge,
                pendingSurface,
                format,
                resolution,
                cropRect,
                rotationDegrees,
                mirroring,
                camera
            ),
            CameraExecutors.mainThread()
        )
        val callback = KindedCallback(12, this)
        val executor = CameraExecutors.mainThread()
        // The result callback also runs on the main thread.
        surfaceFuture.addListener(CallbackListener(surfaceFuture, 0, callback), executor)
    }

    /**
     * Tells whether the paint can already draw the text range as one glyph, caching the answer in
     * bits 0 and 1 of the glyph's cacheFlags.
     */
    fun searchFor(
        text: CharSequence,
        start: Int,
        end: Int,
        pattern: EmojiGlyph
    ): Boolean {
        var index = start
        // Bits 0 and 1 both clear means the glyph has not been checked, so each glyph is measured
        // at most once.
        if ((pattern.cacheFlags and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val item = pattern.metadataItem()
            val offset = item.offsetOf(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            // The check needs a DefaultGlyphChecker; any other checker in tertiary fails this
            // cast.
            val defaultChecker = checker as DefaultGlyphChecker
            // One StringBuilder per holder slot is reused and cleared before each check, so no new
            // buffer is built per call.
            val holder = DefaultGlyphChecker.builderHolder
            if (holder.get() == null) {
                holder.set(StringBuilder())
            }
            val tmp = holder.get() as StringBuilder
            tmp.setLength(0)
            while (index < end) {
                tmp.append(text[index])
                index++
            }
            val paint = defaultChecker.textPaint
            val scanStr = tmp.toString()
            // PaintCompat.hasGlyph reports whether the paint can render the whole string.
            val hasGlyph = PaintGlyphs.hasGlyph(paint, scanStr)
            // Keep bit 2, store 2 when the glyph can be drawn and 1 when it cannot
            val styleFlag = pattern.cacheFlags and 4
            pattern.cacheFlags = if (hasGlyph) styleFlag or 2 else styleFlag or 1
        }
        // True only for the drawable state 2; state 1 (not drawable) gives false.
        return (pattern.cacheFlags and 3) == 2
    }

    /** A plugin the configuring plugin depends on is configured first (Markwon's RegistryImpl). */
    override fun <P : MarkwonPlugin> require(plugin: Class<P>): P {
        // Searches every added plugin first, then the sorted list; the error lists everything in
        // primary.
        val found = (primary as List<*>).firstOrNull { plugin.isInstance(it) }
            ?: (secondary as List<*>).firstOrNull { plugin.isInstance(it) }
            ?: throw IllegalStateException("Requested plugin is not added: ${plugin.name}, plugins: $primary")
        // Visiting before returning ensures the required plugin is configured first.
        visit(found as MarkwonPlugin)
        return plugin.cast(found)!!
    }

    /**
     * The action runs only after the plugin has been found and configured; a missing plugin throws
     * before it runs.
     */
    override fun <P : MarkwonPlugin> require(plugin: Class<P>, action: MarkwonPlugin.Action<in P>) {
        action.apply(require(plugin))
    }

    /**
     * Sends a GET for the settings URL with the headers in tertiary and returns the status code
     * and body.
     */
    @Throws(IOException::class)
    fun fetchSettings(): SettingsResponse {
        var responseCode = -1
        var body: String? = null
        var stream: InputStream? = null
        var urlConnection: HttpsURLConnection? = null

        try {
            // buildQuery throws when the parameter map in secondary is empty.
            val settingsUrl = buildQuery(primary as String, secondary as Map<String, String?>)
            val message = "GET Request URL: $settingsUrl"
            // The URL is logged through Log.v only when the tag is loggable at level 2.
            Log.isLoggable("FirebaseCrashlytics", 2).apply {
                if (this) Log.v("FirebaseCrashlytics", message, null)
            }

            val connection = URL(settingsUrl).openConnection() as HttpsURLConnection
            urlConnection = connection

            // Both read and connect timeouts are 10 seconds.
            with(connection) {
                readTimeout = 10 * 1000
                connectTimeout = 10 * 1000
                requestMethod = "GET"

                // Every entry in the header map is added as a request property before connecting.
                for (field in tertiary as HashMap<String, String>) {
                    addRequestProperty(field.key, field.value)
                }

                connect()

                responseCode = getResponseCode()
                // HttpURLConnection throws an IOException here for error statuses of 400 and
                // above, so those leave the method as exceptions rather than as a response.
                val input: InputStream? = getInputStream()
                stream = input

                if (input != null) {
                    val bufferedReader = BufferedReader(InputStreamReader(input, "UTF-8"))
                    val buffer = CharArray(8 * 1024)
                    val sb = StringBuilder()
                    var count: Int
                    // Reads in 8 KB chunks until end of stream; an empty body gives an empty
                    // string, not null.
                    while (bufferedReader.read(buffer).also { count = it } != -1) {
                        sb.append(buffer, 0, count)
                    }
                    body = sb.toString()
                }
            }
        } finally {
            // The stream is closed and the connection dropped even when reading fails.
            stream?.close()
            urlConnection?.disconnect()
        }

        return SettingsResponse(responseCode, body)
    }

    /**
     * Static helpers; some take the dispatcher explicitly and read its slots.
     */
    companion object {
        @JvmStatic
        fun createErrorResult(request: LoadRequest, error: Throwable): LoadErrorResult {
            // Other errors use the error drawable.
            return LoadErrorResult(
                // The request's fallback and error drawables already fall back to its defaults.
                if (error is NullRequestDataException) {
                    // Only missing request data prefers the fallback drawable, and uses the error
                    // drawable when no fallback is set.
                    request.fallback ?: request.error
                } else {
                    request.error
                },
                request,
                error
            )
        }

        @JvmStatic
        fun canUseHardwareBitmap(request: LoadRequest, config: Bitmap.Config): Boolean {
            // Non-hardware configs are always allowed.
            if (!BitmapConfigs.isHardware(config)) {
                return true
            }

            // The request can opt out of hardware bitmaps.
            if (!request.allowHardware) {
                return false
            }

            val target = request.target
            if (target is ViewImageTarget) {
                val view = target.view
                // An attached view that is not hardware accelerated cannot draw hardware bitmaps;
                // a detached view passes this check.
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }

            return true
        }

        /**
         * Encodings 0 and 2 and bit depth 0 act as wildcards. For example, encoding 2 with depth
         * 10 is not fully specified, while encoding 1 with depth 8 is.
         */
        @JvmStatic
        fun isFullySpecified(range: DynamicRangeSpec) =
            range.encoding != 0 && range.encoding != 2 && range.bitDepth != 0

        /**
         * Recomputes online status after a network event and stores it in the callbacks.
         */
        @JvmStatic
        fun updateNetworkState(
            dispatcher: TaggedDispatcher,
            network: Network?,
            isConnected: Boolean
        ) {
            // Online when any current network qualifies; a lost network that is no longer listed
            // does not count.
            val isOnline =
                (dispatcher.primary as ConnectivityManager).allNetworks.any {
                    val capabilities =
                        if (it == network) {
                            // The network the event is about uses the reported isConnected instead
                            // of a fresh capability query. For example, a lost cellular network
                            // with Wi-Fi still having capability 12 gives online true.
                            isConnected
                        } else {
                            val networkCapabilities =
                                (dispatcher.primary as ConnectivityManager).getNetworkCapabilities(
                                    it
                                )
                            networkCapabilities != null && networkCapabilities.hasCapability(12)
                        }
                    capabilities
                }

            // The update holds the same lock copyWithFallback uses to read online.
            val systemCallbacks = dispatcher.secondary as ConnectivityCallbacks
            synchronized(systemCallbacks) {
                val imageLoader = systemCallbacks.loaderRef.get()

                // When the loader reference is empty, the callbacks are shut down instead of
                // updated.
                if (imageLoader != null) {
                    systemCallbacks.online = isOnline
                } else {
                    systemCallbacks.shutdown()
                }
            }
        }

        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(dispatcher: TaggedDispatcher): URL {
            // Builds the settings URL from the host in tertiary and the app id. The build version
            // code and display version name are added as query parameters.
            val appDetails = dispatcher.primary as ApplicationDetails
            val androidDetails = appDetails.androidDetails
            // Uri.Builder encodes each path segment and query value it appends.
            val buildQuery = Uri.Builder()
                .scheme("https")
                .authority(dispatcher.tertiary as String)
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")
                .appendPath(appDetails.appId).appendPath("settings")
                .appendQueryParameter("build_version", androidDetails.versionCode)
                .appendQueryParameter("display_version", androidDetails.versionName)
                .build()
                .toString()
            return URL(buildQuery)
        }

        /**
         * Joins the parameters into a query string and appends it to the URL.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQuery(url: String, data: Map<String, String?>): String {
            val sb = StringBuilder()
            val buildQueryIterator = data.entries.iterator()
            // next() on an empty map throws NoSuchElementException, so the map must hold at least
            // one entry.
            val nextEntry = buildQueryIterator.next()
            sb.append(nextEntry.key).append("=")
            // Values are URL-encoded and keys are not; a null value becomes an empty value, as in
            // "key=".
            sb.append(nextEntry.value?.let { URLEncoder.encode(it, "UTF-8") } ?: "")
            while (buildQueryIterator.hasNext()) {
                val entry = buildQueryIterator.next()
                sb.append("&")
                sb.append(entry.key).append("=")
                sb.append(entry.value?.let { URLEncoder.encode(it, "UTF-8") } ?: "")
            }
            val query = sb.toString()
            if (query.isEmpty()) {
                return url
            }
            // Trace: url "a?x=1" with y = "b c" gives "a?x=1&y=b+c". A URL already ending in "&"
            // gets the query with no extra separator, and a URL with no "?" gets "?" first.
            return if (url.contains("?")) {
                val appendedQuery = if (!url.endsWith("&")) "&$query" else query
                "${url}${appendedQuery}"
            } else {
                "${url}?${query}"
            }
        }

        /**
         * Deletes a whole emoji span at a collapsed cursor and returns true when it does.
         */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, backspace: Boolean): Boolean {
            // Key presses with modifier keys are left to normal handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) return false

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            return when {
                // Only a collapsed selection qualifies; a range selection or a missing selection
                // returns false.
                selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd -> {
                    editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)?.forEach {
                        val spanStart = editable.getSpanStart(it)
                        val spanEnd = editable.getSpanEnd(it)
                        // Trace for a span [3, 5): backspace at 5 or forward delete at 3 deletes
                        // it, as does a cursor at 4. Backspace at 3 does not, because 3 is neither
                        // the span end nor strictly inside.
                        val shouldDeleteSpan =
                            (backspace && spanEnd == selectionStart) || (!backspace && spanStart == selectionStart) ||
                                    (selectionStart > spanStart && selectionStart < spanEnd)
                        if (shouldDeleteSpan) {
                            editable.delete(spanStart, spanEnd)
                            // The return leaves the whole method after the first deleted span, so
                            // at most one span is removed per key press.
                            return true
                        }
                    }
                    return false
                }

                else -> false
            }
        }
    }
}
