/*
 * Dispatches one callback object by an integer kind, with target holding the object that kind
 * works on. Each constructor fixes kind and fills target: shared preferences, a content provider
 * client, a ContentInfo, a Single emitter, a set, a memoizing provider, or any object. apply,
 * onComplete and toString branch on kind and cast target to the type that branch expects. The
 * other helpers, such as c, close, hideKeyboard, removeRoute and the Parcel writers, cast target
 * without checking kind, so they only work on an instance built with a matching target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.maps.listeners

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
import auth.TokenState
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
import wrappers.SingleFactory

/**
 * Shared callback object; [kind] selects which behaviour applies to [target].
 */
class AttachListener : Function<Any, Any>, com.google.android.gms.tasks.OnCompleteListener<Any?>, javax.inject.Provider<Any>,
    AutoCloseable, Predicate<Any> {


    /**
     * Fixed at construction. apply, onComplete and toString read it to choose a branch, so a kind
     * paired with a target of the wrong type fails with ClassCastException inside that branch.
     */
    @JvmField
    val kind: Int

    /**
     * Nullable and mutable. c, close, hideKeyboard and requestFocusOnView treat null as "nothing
     * to do", while the other casts fail on null.
     */
    @JvmField
    var target: Any? = null


    /**
     * Stores any kind and target pair without checking that they match.
     */
    constructor(i: Int, o: Any?) {
        kind = i
        target = o
    }

    constructor(context: Context) {
        kind = 25
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        // The marker file lives in the no-backup directory, so the restore check runs only until
        // the file exists; later constructions skip it entirely.
        val file = androidx.core.content.ContextCompat.getNoBackupFilesDir(context)
        val file2 = File(file, "com.google.android.gms.appid-no-backup")
        if (!file2.exists()) {
            try {
                if (file2.createNewFile()) {
                    // Emptiness is read under this instance's lock, which is the same lock the
                    // @Synchronized clearPreferences takes.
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
                // Level 3 is Log.DEBUG, so a failure to create the file is only logged when debug
                // logging is enabled for the tag; the exception is swallowed and construction
                // still completes.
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
     * The acquired client can be null when no provider serves the URI; c and close both tolerate
     * that, and close must be called to release the client.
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
     * Every kind other than 19 and 23 gets a fresh LinkedHashSet, which removeRoute relies on;
     * kind 19 leaves target null.
     */
    constructor(i: Int) {
        kind = i
        when (kind) {
            19 -> Unit
            23 -> {
                throw IllegalStateException("kind 23")
            }
            else -> target = LinkedHashSet<Any>()
        }
    }

    /**
     * Each DoubleCheck provider memoizes its factory, so each factory runs at most once per
     * provider. They are built in dependency order because later factories take earlier providers
     * as inputs, and only the last provider is kept in target.
     */
    constructor(dependencies: Dependencies) {
        kind = 4
        val factory = DependenciesFactory(dependencies)
        val firstProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(factory, 1))
        val pairProvider = dagger.internal.DoubleCheck.provider(PairFactory(26, factory, firstProvider, false))
        val baseProvider = dagger.internal.DoubleCheck.provider(DependencyFactory(factory, 0))
        val combinedProvider = dagger.internal.DoubleCheck.provider(TripleFactory(pairProvider, baseProvider, factory, 13))
        target = dagger.internal.DoubleCheck.provider(SingleFactory(24, combinedProvider))
    }

    constructor(p: Any) {
        kind = 14
        // A null argument throws NullPointerException here, before anything is stored.
        Objects.requireNonNull(p)
        target = p
    }


    fun a(origin: String?, name: String?, params: Bundle?) {
        throw IllegalStateException("measurement internal service")
    }

    /**
     * Kinds 2, 3, 5, 6, 7 and 21 ignore o1. Any kind without its own branch, such as 4, 9 or 14,
     * falls to the final branch and must receive a SensorAvailability.
     */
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
                // Each disruption is copied into the contract type. Null routes become an empty
                // list; otherwise the route ids are kept in their original order.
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
                // Returns target itself; the cast only checks its type.
                target as Unavailable
            }
            7 -> {
                JourneySelected((target as JourneyPresenter).model)
            }
            8 -> {
                val s = o1 as String
                val json = (target as StripeSessionRepository).json
                // Decodes o1 with the repository's Json configuration, so malformed JSON throws
                // from decodeFromString instead of producing a session.
                json.decodeFromString(StripeSession.serializer(), s) as StripeSession
            }
            10 -> {
                val s = o1 as String
                val provider = target as TicketBarcodeProvider
                // A fresh default BarcodeOptions is created for every call.
                val options = BarcodeOptions()
                (provider.barcodeGenerator as DefaultBarcodeGenerator).generate(s, options)
            }
            12 -> {
                val state = o1 as TokenState
                val tokenProvider = target as TokenProvider
                // TokenPresent triggers a network refresh and TokenCached reads the stored token.
                // Any other state yields a Single that never emits, so downstream simply waits.
                val single: Single<*> = when (state) {
                    is TokenPresent -> {
                        val currentToken = state.token
                        val repository = tokenProvider.repository as TokenRepository
                        val refreshToken = currentToken.refreshToken
                        val request: Single<TokenModelExt> = repository.api.refreshToken(
                            currentToken.clientId,
                            currentToken.clientSecret,
                            "refresh_token",
                            refreshToken
                        )
                        val scheduler = Schedulers.io()
                        // Both the request and its continuation run on the io scheduler.
                        // TokenFunctions turns the response into a model using the current token,
                        // then TokenConsumers runs as a side effect before the REFRESHED mapping.
                        val mapped = request.subscribeOn(scheduler).observeOn(scheduler)
                            .map(TokenFunctions(repository, 0, currentToken))
                        val consumer = TokenConsumers(repository, 2)
                        val saved = SingleDoOnSuccess(mapped, consumer).subscribeOn(scheduler).observeOn(scheduler)
                            .map(TokenMappers.REFRESHED)
                        // An error at any step of the refresh chain is replaced by the Single that
                        // ErrorFunctions builds for this provider.
                        val fallback = ErrorFunctions(7, tokenProvider)
                        SingleResumeNext(saved, fallback)
                    }
                    is TokenCached -> {
                        val type = StoreType.GLOBAL
                        // Reads the "token_model" entry from the global store. A missing entry
                        // becomes TokenModel.EMPTY, so this branch always emits exactly one
                        // TokenLoaded.
                        val model = (tokenProvider.storeManager as Stores).getStore(type)
                            .read("token_model", TokenSerializer.INSTANCE) as TokenModel?
                            ?: TokenModel.EMPTY
                        Single.just(TokenLoaded(model))
                    }
                    else -> SingleNever.INSTANCE
                }
                single
            }
            13 -> {
                val ext = o1 as TokenModelExt
                val repository = target as TokenRepository
                // Builds the token model from the response and the app settings, then saves it
                // before returning it, so whoever receives the model gets a value that has already
                // been persisted.
                val settings = repository.settings() as AppSettings
                // The app's client id supplies the primary token and its client secret the secondary one.
                val value = settings.authClientId
                val settings2 = repository.settings() as AppSettings
                val model = TokenRepository.createTokenModel(
                    repository,
                    ext,
                    value,
                    settings2.authClientSecret
                )
                TokenRepository.save(repository, model)
                model
            }
            21 -> target as GPSLocationModel
            else -> {
                // Available turns the sensor readings into a location stream; Unavailable returns
                // an Observable that never emits.
                val availability = o1 as SensorAvailability
                val observable: Observable<*> = when (availability) {
                    is Available -> {
                        val provider = target as LocationProvider
                        val readings = (provider.sensorReader as SensorReader).readings()
                        val mapped = FlowableMap(readings, ReadingMappers.INSTANCE)
                        // The readings are mapped, moved to the computation scheduler with the
                        // default positive buffer size, then mapped to locations. An error is
                        // replaced by one fallback value from ScreenFunctions, after which the
                        // stream completes.
                        val scheduler = Schedulers.computation()
                        Objects.requireNonNull(scheduler, "scheduler is null")
                        val bufferSize = Flowable.bufferSize()
                        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                        val observedOn = FlowableObserveOn(mapped, scheduler, false, bufferSize)
                        val locations = FlowableMap(observedOn, LocationMappers.INSTANCE)
                        val withFallback = FlowableOnErrorReturn(locations, ScreenFunctions(16, provider))
                        // Wraps the Flowable as an Observable so both branches share one return
                        // type.
                        ObservableFromPublisher(withFallback)
                    }
                    is Unavailable -> ObservableNever.INSTANCE
                }
                observable
            }
        }
    }


    /**
     * Requires a ContentInfo target, as built by the kind 26 constructor.
     */
    fun b(): ClipData? {
        return (target as android.view.ContentInfo).clip
    }

    /**
     * Queries with the fixed selection "query = ?" bound to arr2. A null client or a
     * RemoteException yields null, and any returned cursor is the caller's to close.
     */
    fun c(uri: Uri, arr: Array<String>?, arr2: Array<String>?): Cursor? {
        val x = target as ContentProviderClient?
        if (x == null) {
            return null
        }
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

    /**
     * Releases the provider client so this object can be used with use; a null client does
     * nothing.
     */
    override fun close() {
        val x = target as ContentProviderClient?
        if (x != null) {
            x.release()
        }
    }

    /**
     * content info flags
     */
    fun d(): Int {
        return (target as android.view.ContentInfo).flags
    }

    /**
     * content info
     */
    fun e(): ContentInfo {
        return target as android.view.ContentInfo
    }

    /**
     * Returns 0 when the moved offset stays within the threshold, otherwise the smaller of the
     * current offset and the overshoot. Example: current 10, clamped 5, max 20 gives target 15 ≤
     * 20, so 0. Current 10, clamped 15 gives target 25, and overshoot 5 < 10, so 5. Current 2,
     * clamped 30 gives overshoot 12 > 2, so 2. Current -5 with a target of 25 also returns 0.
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
    fun g(): Int {
        return (target as android.view.ContentInfo).source
    }

    /**
     * Expects target to be a Provider of a Context and returns that context's package name,
     * throwing NullPointerException with the injection message if it is null.
     */
    override fun get(): Any {
        val packageName = ((target as javax.inject.Provider<*>).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    /**
     * Ignores index and returns target whatever the kind.
     */
    fun get(index: Int): Any? {
        return target
    }

    /**
     * Synchronized on this instance; removing an element that is absent changes nothing.
     */
    @Synchronized
    fun removeRoute(route: Any) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<Any>).remove(route)
    }

    /**
     * Removes every key, and commit writes synchronously before returning.
     */
    @Synchronized
    fun clearPreferences() {
        val edit: SharedPreferences.Editor = (target as SharedPreferences).edit()
        edit.clear().commit()
    }

    /**
     * Requires a Parcel target.
     */
    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the unit type as 0 (unspecified or other), 1 or 2, followed by the value when a type is set.
    fun writeLong(long: Long) {
        // The packed long is turned back into a TextUnit to read its type and its value.
        val type = androidx.compose.ui.unit.TextUnit(long).type
        val unspecified = type == androidx.compose.ui.unit.TextUnitType.Unspecified
        var code = 0
        if (!unspecified) {
            if (type == androidx.compose.ui.unit.TextUnitType.Sp) {
                code = 1
            } else if (type == androidx.compose.ui.unit.TextUnitType.Em) {
                code = 2
            }
        }
        // The type byte is written before the optional float, so a reader must read them in that
        // order.
        writeByte2(code.toByte())
        if (androidx.compose.ui.unit.TextUnit(long).type != androidx.compose.ui.unit.TextUnitType.Unspecified) {
            writeFloat2(androidx.compose.ui.unit.TextUnit(long).value)
        }
    }

    /**
     * Converts the checked RemoteException into the unchecked RuntimeRemoteException.
     */
    fun getVisibleRegion(): VisibleRegion {
        return try {
            val delegate = target as com.google.android.gms.maps.internal.IProjectionDelegate
            val region = delegate.visibleRegion
            region
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
    }

    /**
     * A null target does nothing; otherwise the keyboard is hidden for the view's window token
     * with no flags.
     */
    fun hideKeyboard() {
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

    /**
     * Kind 20 throws; every other kind forwards the task result to the emitter.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            20 -> {
                // play-services-oss-licenses' OssLicensesActivity loading its licence text through its
                // obfuscated fields: no public API does it.
                throw IllegalStateException("kind 20")
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val emitter = target as SingleEmitter<Any>
                try {
                    // task.result throws when the task failed or was cancelled, and a null result
                    // fails the cast to Any. Both are caught and reported through onError instead
                    // of onSuccess.
                    emitter.onSuccess(task.result as Any)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }

    fun requestFocusOnView() {
        val view = target as View? ?: return
        // A view that is not a text editor, outside edit mode, defers to whatever already has
        // focus in its root. An editor, or any view in edit mode, requests focus and becomes the
        // candidate itself.
        var newFocus: View? = if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            view.rootView.findFocus()
        } else {
            view.requestFocus()
            view
        }
        if (newFocus == null) {
            // When nothing has focus, falls back to looking up a fixed id from the root view.
            newFocus = view.rootView.findViewById(16908290)
        }
        if (newFocus == null || !newFocus.hasWindowFocus()) return
        // The keyboard is shown only when the candidate has window focus, and it is posted so it
        // runs after the current message.
        newFocus.post { com.google.android.material.internal.ViewUtils.showKeyboard(newFocus) }
    }

    fun checkSessionTimeout() {
        throw IllegalStateException("measurement session manager")
    }

    fun onForegroundChanged(foreground: Boolean, timeMillis: Long) {
        throw IllegalStateException("measurement session manager")
    }

    fun needsAppIdCheck(): Boolean {
        throw IllegalStateException("measurement session manager")
    }

    fun startSession(timeMillis: Long) {
        throw IllegalStateException("measurement session manager")
    }


    /**
     * Ignores its parameter and passes only while the previous-day button is visible.
     */
    override fun test(parameter: Any): Boolean {
        val fragment = target as JourneyTimePickerDialogFragment
        val binding = fragment.binding
        val buttonDayPrevious = binding.buttonDayPrevious
        return buttonDayPrevious.visibility == View.VISIBLE
    }


    override fun toString(): String {
        return when (kind) {
            // Kind 26 wraps the ContentInfo's own string; all other kinds use the default.
            26 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun combine(left: String?, right: String?): String? {
            // Null arguments appear as "null" through string templates; for example, combine("a",
            // "b") returns "a|T|b|*".
            return "$left|T|$right|*"
        }
    }
}
