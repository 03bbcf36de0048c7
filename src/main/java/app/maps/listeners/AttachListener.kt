package app.maps.listeners

import Y9.l4_2
import ag.G_2
import android.app.ActivityManager
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import auth.TokenCached
import auth.TokenConsumers
import auth.TokenFunctions
import auth.TokenLoaded
import auth.TokenMappers
import auth.TokenPresent
import auth.TokenProvider
import auth.TokenRepository
import app.auth.TokenState
import availability.Available
import availability.SensorAvailability
import availability.Unavailable
import barcode.BarcodeOptions
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.auth_api.models.ext.TokenModelExt
import co.zenbevo.android.lib.barcode_generator.impl.DefaultBarcodeGenerator
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.ticketer.impl.TicketBarcodeProvider
import co.zenbevo.android.lib.utils.sensors.SensorReader
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.tasks.Task
import combiners.TripleFactory
import di.Dependencies
import di.DependenciesFactory
import di.DependencyFactory
import disruptions.DisruptionsPresenter
import disruptions.DisruptionsViewModel
import errors.ErrorFunctions
import factories.PairFactory
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleNever
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.schedulers.Schedulers
import app.measurement.P_2
import app.measurement.S0_2
import app.measurement.a0_2
import app.measurement.h1_2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Objects
import journey.JourneyPresenter
import journey.JourneySelected
import kotlin.math.abs
import location.LocationMappers
import location.LocationProvider
import mappers.ReadingMappers
import payment.StripeSessionRepository
import runnables.EventRunnable
import screens.HistoryItemSelected
import screens.ModelPresenter
import screens.ScreenFunctions
import screens.SearchHistoryState
import screens.SearchSelected
import screens.SearchState
import serialization.TokenSerializer
import settings.AppSettings
import storage.Stores
import travel.nornerio.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.nornerio.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment
import views.ScrollRunnable
import wrappers.SingleFactory

/**
 * Shared callback object; [kind] selects which behaviour applies to [target].
 */
class AttachListener : Function<Any, Any>, i2.a_2, h1_2, k0.l_2, oa.d_2<Any?>, m0.c_2, cf.a_2<Any>, n2.f_2,
    Predicate<Any> {


    /**
     * kind is fixed by the constructor, and each method casts target to the type that its kind
     * stores. Calling a method meant for another kind throws ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null


    constructor(i: Int, o: Any?) {
        kind = i
        target = o
    }

    constructor(context: Context) {
        kind = 25
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        val file = W1.a_2.c(context)
        val file2 = File(file, "com.google.android.gms.appid-no-backup")
        if (!file2.exists()) {
            try {
                // createNewFile returns true only for the call that actually created the marker,
                // so the restore check runs once per install, not on every construction.
                if (file2.createNewFile()) {
                    // This locks the same monitor as the @Synchronized clearPreferences and
                    // removeRoute, so the emptiness check and the clear cannot interleave with
                    // them.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    // A fresh marker file next to non-empty preferences means they came from a backup.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (unused: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d(
                        "FirebaseMessaging",
                        "Error creating file in no backup dir: " + unused.message
                    )
                }
            }
        }
    }


    /**
     * The unstable client may be null. Both c() and close() treat a null client as a no-op.
     */
    constructor(context: Context, uri: Uri) {
        kind = 9
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(contents: ContentInfo) {
        kind = 26
        target = contents
    }

    constructor(emitter: SingleEmitter<*>) {
        kind = 28
        target = emitter
    }

    /**
     * Kind 19 leaves target null. Kind 23 takes m0.b_2.b, and every other kind starts with an
     * empty LinkedHashSet that removeRoute works on.
     */
    constructor(i: Int) {
        kind = i
        when (kind) {
            19 -> Unit
            23 -> {
                target = m0.b_2.b
            }
            else -> target = LinkedHashSet<G_2>()
        }
    }

    /**
     * Each provider is built from those created before it, so this order of construction must be
     * kept.
     */
    constructor(dependencies: Dependencies) {
        kind = 4
        val factory = DependenciesFactory(dependencies)
        val firstProvider = gb.b_2.b(DependencyFactory(factory, 1))
        val pairProvider = gb.b_2.b(PairFactory(26, factory, firstProvider, false))
        val baseProvider = gb.b_2.b(DependencyFactory(factory, 0))
        val combinedProvider = gb.b_2.b(TripleFactory(pairProvider, baseProvider, factory, 13))
        target = gb.b_2.b(SingleFactory(24, combinedProvider))
    }

    constructor(p: P_2) {
        kind = 14
        B9.v_2.j(p)
        target = p
    }


    override fun a(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val service = target as com.google.android.gms.measurement.internal.b_2
        // With an empty origin, the event is never dispatched. It is logged only when A0 is set.
        if (empty) {
            val measurement = service.A0
            if (measurement != null) {
                val logger = measurement.x0
                a0_2.i(logger)
                logger.v0.c(name, "AppId not known when logging event")
                return
            }
        } else {
            service.g().E0(EventRunnable(this, origin, name, params, 8))
        }
    }

    override fun apply(o1: Any): Any {
        return when (kind) {
            2 -> {
                val model = (target as ModelPresenter).model as SearchHistoryState
                HistoryItemSelected(model.historyItem)
            }
            3 -> {
                val model = (target as ModelPresenter).model as SearchState
                SearchSelected(model)
            }
            5 -> {
                val model = (target as DisruptionsPresenter).model as DisruptionsViewModel
                model.journey.disruptions.map { disruption ->
                    val routes = disruption.routes?.map { route -> route.id } ?: emptyList()
                    Disruption(
                        disruption.id,
                        disruption.start,
                        disruption.end,
                        disruption.title,
                        disruption.severity,
                        disruption.summary,
                        disruption.details,
                        routes
                    )
                }
            }
            6 -> {
                target as Unavailable
            }
            7 -> {
                JourneySelected((target as JourneyPresenter).model)
            }
            8 -> {
                val s = o1 as String
                val json = (target as StripeSessionRepository).json
                json.a(StripeSession.serializer(), s) as StripeSession
            }
            10 -> {
                val s = o1 as String
                val provider = target as TicketBarcodeProvider
                val options = BarcodeOptions()
                (provider.barcodeGenerator as DefaultBarcodeGenerator).generate(s, options)
            }
            12 -> {
                val state = o1 as TokenState
                val tokenProvider = target as TokenProvider
                // Only TokenPresent and TokenCached produce a value. Any other state yields
                // SingleNever, which never emits, errors or completes, so the downstream chain
                // just waits.
                val single: Single<*> = when (state) {
                    is TokenPresent -> {
                        val currentToken = state.token
                        val repository = tokenProvider.repository as TokenRepository
                        val refreshToken = currentToken.refreshToken
                        // "refresh_token" is the OAuth 2.0 grant type for exchanging a refresh
                        // token.
                        val request: Single<TokenModelExt> = repository.api.refreshToken(
                            currentToken.clientId,
                            currentToken.clientSecret,
                            "refresh_token",
                            refreshToken
                        )
                        val scheduler = Schedulers.c
                        val mapped = request.i(scheduler).f(scheduler)
                            .e(TokenFunctions(repository, 0, currentToken))
                        val consumer = TokenConsumers(repository, 2)
                        // The refreshed model is saved before it is mapped to REFRESHED. If any
                        // step of the refresh fails, ErrorFunctions supplies the replacement
                        // result.
                        val saved = SingleDoOnSuccess(mapped, consumer).i(scheduler).f(scheduler)
                            .e(TokenMappers.REFRESHED)
                        val fallback = ErrorFunctions(7, tokenProvider)
                        SingleResumeNext(saved, fallback)
                    }
                    is TokenCached -> {
                        val type = StoreType.GLOBAL
                        val model = (tokenProvider.storeManager as Stores).getStore(type)
                            .read("token_model", TokenSerializer.INSTANCE) as TokenModel?
                            ?: TokenModel.EMPTY
                        Single.d(TokenLoaded(model))
                    }
                    else -> SingleNever.a
                }
                single
            }
            13 -> {
                val ext = o1 as TokenModelExt
                val repository = target as TokenRepository
                val settings = repository.settings() as AppSettings
                val properties = AppSettings.delegatedProperties
                // The indices 24 and 23 follow the declaration order of AppSettings' delegated
                // properties, so reordering those properties changes which setting is read here.
                // Index 24 supplies the primary token and index 23 the secondary one.
                val value = settings.primaryTokenSetting.getValue(settings, properties[24]) as String
                val settings2 = repository.settings() as AppSettings
                val model = TokenRepository.createTokenModel(
                    repository,
                    ext,
                    value,
                    settings2.secondaryTokenSetting.getValue(settings2, properties[23]) as String
                )
                // The model is saved before it is returned, so callers always receive a persisted
                // token.
                TokenRepository.save(repository, model)
                model
            }
            21 -> target as GPSLocationModel
            else -> {
                val availability = o1 as SensorAvailability
                val observable: Observable<*> = when (availability) {
                    is Available -> {
                        val provider = target as LocationProvider
                        val readings = (provider.sensorReader as SensorReader).readings()
                        val mapped = FlowableMap(readings, ReadingMappers.INSTANCE)
                        val scheduler = Schedulers.b
                        Objects.requireNonNull(scheduler, "scheduler is null")
                        val bufferSize = Flowable.t
                        ObjectHelper.a(bufferSize, "bufferSize")
                        // Readings are mapped first and then moved onto Schedulers.b, so the
                        // second mapping runs on that scheduler.
                        val observedOn = FlowableObserveOn(mapped, scheduler, bufferSize)
                        val locations = FlowableMap(observedOn, LocationMappers.INSTANCE)
                        // Sensor errors are replaced by a value from ScreenFunctions, so the
                        // location stream ends without an error.
                        val withFallback = FlowableOnErrorReturn(locations, ScreenFunctions(16, provider))
                        ObservableFromPublisher(withFallback)
                    }
                    is Unavailable -> ObservableNever.t
                }
                observable
            }
        }
    }


    override fun b(): ClipData? {
        return (target as android.view.ContentInfo).clip
    }

    override fun c(uri: Uri, arr: Array<String>?, arr2: Array<String>?): Cursor? {
        val x = target as ContentProviderClient?
        if (x == null) {
            return null
        }
        // The selection binds arr2 to "query = ?". A RemoteException is logged and returns null,
        // the same as a missing client.
        return try {
            x.query(
                uri,
                arr,
                "query = ?",
                arr2,
                null,
                null
            )
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun close() {
        val x = target as ContentProviderClient?
        if (x != null) {
            x.release()
        }
    }

    /**
     * content info flags
     */
    override fun d(): Int {
        return (target as android.view.ContentInfo).flags
    }

    /**
     * content info
     */
    override fun e(): ContentInfo {
        return target as android.view.ContentInfo
    }

    /**
     * Returns whichever of currentOffset and the overshoot past maxDismissOffset is smaller in
     * magnitude, or 0 when the move stays inside the limit. For example, (10, 5, 20) gives 0, (10,
     * 15, 20) gives 5, (3, 30, 20) gives 3 and (-5, -10, -8) gives -5.
     */
    fun wrapOffset(currentOffset: Float, clampedOffset: Float, maxDismissOffset: Float): Float {
        val offsetTo = currentOffset + clampedOffset
        return if (currentOffset >= 0f && offsetTo <= maxDismissOffset ||
            currentOffset < 0 && offsetTo > maxDismissOffset
        ) {
            0f
        } else if (abs(currentOffset) < abs(offsetTo - maxDismissOffset)) {
            currentOffset
        } else {
            offsetTo - maxDismissOffset
        }
    }

    /**
     * content info source
     */
    override fun g(): Int {
        return (target as android.view.ContentInfo).source
    }

    override fun get(): Any {
        val packageName = ((target as cf.a_2<*>).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun get(index: Int): k0.v_2 {
        return target as k0.v_2
    }

    @Synchronized
    fun removeRoute(route: G_2) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<G_2>).remove(route)
    }

    @Synchronized
    fun clearPreferences() {
        val edit: SharedPreferences.Editor = (target as SharedPreferences).edit()
        edit.clear().commit()
    }

    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the unit type as 0 (unspecified or other), 1 or 2, followed by the value when a type is set.
    fun writeLong(long: Long) {
        val type = B1.m_2.b(long)
        val unspecified = B1.n_2.a(type, 0L)
        var code = 0
        if (!unspecified) {
            if (B1.n_2.a(type, 0x100000000L)) {
                code = 1
            } else if (B1.n_2.a(type, 0x200000000L)) {
                code = 2
            }
        }
        writeByte2(code.toByte())
        // The float follows the code byte only for a set type, so a reader must check the type
        // before reading a value.
        if (!B1.n_2.a(B1.m_2.b(long), 0L)) {
            writeFloat2(B1.m_2.c(long))
        }
    }

    fun getVisibleRegion(): VisibleRegion {
        return try {
            val delegate: P9.a_2 = target as fa.b_2
            val parcel = delegate.P(delegate.Q(), 3)
            val region = V9.g_2.a(parcel, VisibleRegion.CREATOR) as VisibleRegion
            // The reply parcel is recycled only after VisibleRegion has been read from it.
            parcel.recycle()
            region
        } catch (remoteException: RemoteException) {
            // The checked RemoteException is rethrown unchecked, so callers do not declare it.
            throw RuntimeRemoteException(remoteException)
        }
    }

    fun hideKeyboard() {
        // A null target makes this a no-op. "input_method" is the name of the input method system
        // service.
        val v = target as View?
        if (v != null) {
            kotlin.run {
                (v.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                    v.windowToken,
                    0
                )
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            20 -> {
                val activity = target as OssLicensesActivity
                // The content is loaded only while the activity is alive. A task that completes
                // after finish or destroy is ignored.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val packageName = activity.packageName
                    activity.z0 = j4.n_2.d(
                        activity,
                        if (activity.x0.l()) activity.x0.i() as String else packageName
                    )
                    val layoutInflater = activity.layoutInflater
                    val layoutSource = activity.z0
                    val resources = layoutSource.X as Resources
                    activity.setContentView(
                        layoutInflater.inflate(
                            resources.getXml(
                                resources.getIdentifier(
                                    "libraries_social_licenses_license_activity",
                                    "layout",
                                    layoutSource.Y as String
                                )
                            ),
                            null,
                            false
                        )
                    )
                    val scrollSource = activity.z0
                    activity.t0 = activity.findViewById<View>(
                        (scrollSource.X as Resources)
                            .getIdentifier("license_activity_scrollview", "id", scrollSource.Y as String)
                    ) as ScrollView
                    val textSource = activity.z0
                    activity.u0 = activity.findViewById<View>(
                        (textSource.X as Resources)
                            .getIdentifier("license_activity_textview", "id", textSource.Y as String)
                    ) as TextView
                    if (activity.w0.l()) {
                        activity.Z = activity.w0.i() as String
                    }
                    val text = activity.Z
                    if (text == null || text.isEmpty()) {
                        val license = activity.Y
                        val offset = license.X
                        val path = license.Z
                        val length = license.Y
                        val licenseText: String?
                        if (path.isNotEmpty()) {
                            var read: String? = null
                            try {
                                // A missing file is swallowed here and then reported by the
                                // empty-result check below as the file lacking the licenses.
                                read = l4_2.b(BufferedInputStream(FileInputStream(path)), offset, length)
                            } catch (e: FileNotFoundException) {
                            }
                            if (read == null || read.isEmpty()) {
                                throw RuntimeException(path + " does not contain res/raw/third_party_licenses")
                            }
                            licenseText = read
                        } else {
                            val appResources = activity.applicationContext.resources
                            licenseText = l4_2.b(
                                appResources.openRawResource(
                                    appResources.getIdentifier(
                                        "third_party_licenses",
                                        "raw",
                                        appResources.getResourcePackageName(2131951622)
                                    )
                                ),
                                offset,
                                length
                            )
                        }
                        activity.Z = licenseText
                    }
                    // If no license text was found, a fixed string resource is shown instead of
                    // leaving the view empty.
                    if (activity.Z == null) {
                        activity.Z = activity.getString(2132017976)
                    }
                    activity.u0.text = activity.Z
                    if (activity.v0 != 0) {
                        // Posting defers the scroll to a later UI-thread message. It is scheduled
                        // only when v0 is non-zero.
                        activity.t0.post(ScrollRunnable(0, this))
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val emitter = target as SingleEmitter<Any>
                // Exceptions from reading the task result are delivered as onError instead of
                // escaping onComplete.
                try {
                    emitter.onSuccess(Y9.j_2.a(task))
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }

    fun requestFocusOnView() {
        val view = target as View? ?: return
        // Text editors and views in edit mode take the focus themselves. Any other view hands off
        // to whatever already holds focus in its window.
        var newFocus: View? = if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            view.rootView.findFocus()
        } else {
            view.requestFocus()
            view
        }
        if (newFocus == null) {
            newFocus = view.rootView.findViewById(16908290)
        }
        // The runnable is posted only when a focused view exists and its window has focus.
        if (newFocus == null || !newFocus.hasWindowFocus()) return
        newFocus.post(com.google.android.material.datepicker.i_2(newFocus, 3))
    }

    fun checkSessionTimeout() {
        val sessionManager = (target as S0_2)
        sessionManager.v0()
        val prefs = sessionManager.t0()
        val measurement = sessionManager.X as a0_2
        // A timed-out session restarts here only while the process reports foreground importance.
        // Otherwise only the C0 flag is left set.
        if (prefs.B0(System.currentTimeMillis())) {
            sessionManager.t0().C0.a(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100 is IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance == 100) {
                sessionManager.b().D0.d("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun onForegroundChanged(foreground: Boolean, timeMillis: Long) {
        val sessionManager = target as S0_2
        sessionManager.v0()
        sessionManager.C0()
        // The timeout check uses timeMillis before G0 is overwritten with it two lines below. The
        // C0 flag it sets then decides whether startSession runs.
        if (sessionManager.t0().B0(timeMillis)) {
            sessionManager.t0().C0.a(true)
            (sessionManager.X as a0_2).o().E0()
        }
        sessionManager.t0().G0.b(timeMillis)
        if (sessionManager.t0().C0.b()) {
            startSession(timeMillis)
        }
    }


    /**
     * Returns true only when the app id is empty and the logger reports D0(3).
     */
    fun needsAppIdCheck(): Boolean {
        val measurement = (target as a0_2)
        if (TextUtils.isEmpty(measurement.X)) {
            val logger = measurement.x0
            a0_2.i(logger)
            if (logger.D0(3)) {
                return true
            }
        }
        return false
    }

    fun startSession(timeMillis: Long) {
        val sessionManager = (target as S0_2)
        sessionManager.v0()
        val measurement = sessionManager.X as a0_2
        // When j() is false, nothing is recorded, and G0 and C0 keep their previous values.
        if (!measurement.j()) {
            return
        }
        sessionManager.t0().G0.b(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = sessionManager.b()
        val elapsed = elapsedRealtime
        logger.D0.c(elapsed, "Session started, time")
        // The session id is whole seconds, truncated. For example, 123456789 ms gives 123456. The
        // same value goes into "_sid", H0 and the "_s" event bundle.
        val sessionId = timeMillis / 1000
        val sessionIdValue = sessionId
        sessionManager.w0().D0(timeMillis, sessionIdValue, "auto", "_sid")
        sessionManager.t0().H0.b(sessionId)
        // C0 is cleared only after the new session is recorded. Checks that set it to true make
        // onForegroundChanged start another session.
        sessionManager.t0().C0.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        sessionManager.w0().C0(timeMillis, bundle, "auto", "_s")
        val s = sessionManager.t0().M0.k()
        if (!TextUtils.isEmpty(s)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", s)
            // The "_ssr" event is sent only when M0 holds a non-empty string.
            sessionManager.w0().C0(timeMillis, bundle2, "auto", "_ssr")
        }
    }


    override fun test(parameter: Any): Boolean {
        val fragment = target as JourneyTimePickerDialogFragment
        val binding = fragment.binding
        val buttonDayPrevious = binding.buttonDayPrevious
        // The predicate passes only while the previous-day button is visible.
        return buttonDayPrevious.visibility == View.VISIBLE
    }


    override fun toString(): String {
        return when (kind) {
            // Only kind 26 prints its ContentInfo. Every other kind uses the default Object text.
            26 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun combine(left: String?, right: String?): String? {
            // Null arguments appear as the text "null". For example, combine(null, "b") gives
            // "null|T|b|*".
            return "$left|T|$right|*"
        }
    }
}
