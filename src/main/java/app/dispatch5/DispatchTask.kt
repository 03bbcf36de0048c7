/*
 * Bundles many unrelated callbacks into one class: the `kind` chosen at construction picks what
 * `apply(input)` does, and `payload` holds the object each branch works on. `apply(input)` casts
 * both `input` and `payload` to the types its branch expects, so a task built with a mismatched
 * kind and payload fails with a ClassCastException only when it is used. The other interface
 * members ignore `kind` and assume a fixed payload type: a metadata Bundle for the session-setting
 * getters, an OptionStore for the config members, a File for the cached Crashlytics settings, and
 * a CollapsingTextHelper for the typeface callback. Several members throw unconditionally, as do
 * two kinds passed to the Context constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch5

import agencylist.AgencyItem

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.drawable.IconCompat

import boarding.BoardingFunction

import catalog.ProductFilter
import catalog.StoredProductState

import co.zenbevo.android.lib.account_api.preferences.impl.UserPreferencesRepository
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import co.zenbevo.android.lib.account_api.preferences.models.ext.PreferenceListModelExt
import co.zenbevo.android.lib.favourites_api.impl.ZenbeVoFavouritesWorker
import co.zenbevo.android.lib.favourites_api.impl.room.FavouritesResult
import favouritesentity.FavouriteEntity
import co.zenbevo.android.lib.agencies_api.AgencyModel
import com.google.zxing.ResultPoint
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.activation.ActivationType
import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.notifications.impl.PushTokenSource
import co.zenbevo.android.lib.passenger_events.impl.BoardingNotifications
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.reservations_api.impl.ReservationsRefresh
import co.zenbevo.android.lib.reservations_api.impl.ZenbeVoReservationsWorker
import co.zenbevo.android.lib.ui.datepicker.DatePickerFragment
import co.zenbevo.android.lib.utils.tasks.TaskSingles

import codecs.PreferencesCodec

import completion.CompleterResolver

import androidx.camera.core.impl.ImageAnalysisConfig
import config.ConfigBuilder
import androidx.camera.core.impl.OptionsBundle
import config.OptionStore
import androidx.camera.core.impl.MutableConfig
import com.google.firebase.crashlytics.internal.common.CommonUtils
import crashfiles.CrashFileStore

import diagnostics.StackTraces

import events.Event
import events.EventListener

import features.FeatureConfig
import features.FeatureProvider

import fonts.FontApplier


import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.operators.single.SingleNever

import java.io.File
import java.io.FileInputStream
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Optional
import java.util.UUID
import java.util.concurrent.TimeoutException

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import loading.Resource

import logs.LogDispatcher
import logs.LogEntry

import optionals.OptionalMapper

import org.json.JSONObject

import app.payment.vault.PaymentMethodViewHolder

import productflow.ResourceMapper

import reflection.ClassLookup


import shortcutinfo.ShortcutSpec

import shortcuts.PublishShortcut
import app.ui.shortcuts.RemoveShortcut
import shortcuts.ShortcutHandler



import androidx.camera.core.internal.TargetConfig

import travel.nornerio.app.activities.main.agencies.AgenciesContract.Adapter.ClickType
import travel.nornerio.app.activities.purchase.gifting.GiftingFragment
import travel.nornerio.app.activities.purchase.operatorList.common.OperatorListContentFragment
import travel.nornerio.app.activities.reserve.ReserveActivity

import usecase.Subject
import androidx.work.ListenableWorker.Result.Retry
import work.WorkOutcome
import events.EventDispatcher
import stores.StoreProvider
import com.google.firebase.sessions.settings.SettingsProvider

/**
 * Shared callback implementation: [kind] selects the behaviour, [payload] holds the object it works on.
 */
class DispatchTask : SettingsProvider, Function<Any, Any>, CompleterResolver, FontApplier, EventListener, ConfigBuilder {

    /**
     * Set once by a constructor; only `apply(input)` branches on it, and any value without its own
     * branch falls through to the boarding-notification branch.
     */
    @JvmField
    val kind: Int

    /**
     * Typed as Any, so each reader casts it; the cast must match the kind the task was built with.
     */
    @JvmField
    val payload: Any

    /**
     * Stores both values as given, with no check that the payload suits the kind.
     */
    constructor(kind: Int, payload: Any) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Always kind 1; the array is copied so that later writes to the caller's array do not change
     * the payload.
     */
    constructor(bytes: ByteArray) {
        kind = 1
        val length = bytes.size
        val copy = ByteArray(length)
        System.arraycopy(bytes, 0, copy, 0, length)
        payload = copy
    }

    /**
     * Kinds 18 and 22 throw here; every other kind gets the application's metadata Bundle as
     * payload, which the session-setting getters read.
     */
    constructor(kind: Int, context: Context) {
        this.kind = kind
        when (kind) {
            18 -> throw IllegalStateException("kind 18: library internal, not created by the app")
            22 -> throw IllegalStateException("kind 22: library internal, not created by the app")
            else -> {
                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                // An app without metadata gets Bundle.EMPTY, so every getter finds its key absent
                // and returns null instead of failing on a null payload.
                payload = metaData ?: Bundle.EMPTY
            }
        }
    }

    /**
     * Always kind 29; the payload is the settings file later read by `cachedSettings`.
     */
    constructor(files: CrashFileStore) {
        kind = 29
        payload = files.getCommonFile("com.crashlytics.settings.json")
    }

    /**
     * Always kind 26; it validates and fills in target options on the store, which
     * `getMutableConfig` and `build` later return or wrap.
     */
    constructor(options: OptionStore) {
        kind = 26
        payload = options
        var targetName: Any? = null
        var targetClass: Any? = null
        try {
            // A lookup that throws IllegalArgumentException leaves `targetClass` null, and that
            // counts as unset.
            targetClass = options.retrieveOption(TargetConfig.OPTION_TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
            // A missing option is treated as unset.
        }
        val configuredClass = targetClass as Class<*>?
        if (configuredClass != null && configuredClass != Subject::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
        }
        val store = payload as OptionStore
        // The class is written only after validation, so once construction succeeds the store
        // always holds Subject as its target class.
        store.insertOption(TargetConfig.OPTION_TARGET_CLASS, Subject::class.java)
        try {
            targetName = store.retrieveOption(TargetConfig.OPTION_TARGET_NAME)
        } catch (e: IllegalArgumentException) {
            // A missing option is treated as unset.
        }
        // An existing target name is kept; only when none is set does it get Subject's canonical
        // name, a dash and a random UUID, so each such store gets a distinct default name.
        if (targetName == null) {
            store.insertOption(TargetConfig.OPTION_TARGET_NAME, Subject::class.java.canonicalName + "-" + UUID.randomUUID())
        }
    }

    // Nothing to refresh; values come from the bundle.
    override suspend fun updateSettings() {
    }

    /**
     * Dispatches on `kind`; each branch returns a value, stream or work result for the interface
     * that uses it, and kinds without a branch take the final one.
     */
    override fun apply(input: Any): Any {
        return when (kind) {
            2 -> {
                val email = input as String
                val fragment = payload as GiftingFragment
                // With no purchaser email, the result is also a never-emitting Single, so nothing
                // continues downstream.
                fragment.purchaserEmail?.let { purchaserEmail ->
                    when (email == purchaserEmail) {
                        true -> {
                            fragment.binding.emailLayout.error = fragment.getString(2132017736)
                            fragment.stopLoading()
                            SingleNever.INSTANCE
                        }
                        false -> Single.just(email)
                    }
                } ?: SingleNever.INSTANCE
            }
            // Throws NullPointerException if no payment method is selected when this runs.
            3 -> (payload as PaymentMethodViewHolder).selectedMethod!!
            // Ignores `input`; it pairs the item's agency with the tickets click type.
            6 -> Pair((payload as AgencyItem).agency, ClickType.TICKETS)
            7 -> (payload as ResourceMapper).toUiState(input as Resource<List<AgencyModel>>)
            // Returns the payload unchanged, whatever `input` is.
            8 -> payload as FavouriteListModel
            9 -> {
                val synced = input as Boolean
                val level = LogLevel.DEBUG
                val worker = payload as ZenbeVoFavouritesWorker
                // A successful sync gives a success outcome and a failed one gives Retry, so the
                // work is rescheduled; both log at debug level first.
                when (synced) {
                    true -> {
                        val owner = ClassLookup.of(worker)
                        if (LogDispatcher.isEnabled(level)) {
                            val trace = StackTraces.capture("stackTrace")
                            // Chooses the logged caller frame: an empty trace gives null, logged
                            // as "n/a" and line -1; a trace of 3 frames gives the last, trace[2];
                            // a trace of 10 frames gives trace[4].
                            val caller = if (trace.isEmpty()) null else if (trace.size <= 4) trace[trace.size - 1] else trace[4]
                            LogDispatcher.log(
                                LogEntry(
                                    "Favourites sync successful!",
                                    level,
                                    Date(),
                                    Thread.currentThread().id,
                                    Thread.currentThread().name,
                                    null,
                                    null,
                                    owner,
                                    caller?.methodName ?: "n/a",
                                    caller?.lineNumber ?: -1
                                )
                            )
                        }
                        // Success is returned whether or not debug logging is enabled.
                        WorkOutcome.success()
                    }
                    false -> {
                        val owner = ClassLookup.of(worker)
                        if (LogDispatcher.isEnabled(level)) {
                            val trace = StackTraces.capture("stackTrace")
                            val caller = if (trace.isEmpty()) null else if (trace.size <= 4) trace[trace.size - 1] else trace[4]
                            LogDispatcher.log(
                                LogEntry(
                                    "Favourites sync rescheduled!",
                                    level,
                                    Date(),
                                    Thread.currentThread().id,
                                    Thread.currentThread().name,
                                    null,
                                    null,
                                    owner,
                                    caller?.methodName ?: "n/a",
                                    caller?.lineNumber ?: -1
                                )
                            )
                        }
                        Retry()
                    }
                }
            }
            // Logs the start of the foreground refresh, then returns the network fetch for the
            // payload; `input` is unused.
            10 -> {
                val refresh = payload as ReservationsRefresh
                val owner = ClassLookup.of(refresh)
                val level = LogLevel.DEBUG
                if (LogDispatcher.isEnabled(level)) {
                    val trace = StackTraces.capture("stackTrace")
                    val caller = if (trace.isEmpty()) null else if (trace.size <= 4) trace[trace.size - 1] else trace[4]
                    LogDispatcher.log(
                        LogEntry(
                            "=== Foreground reservations refresh fetching reservations from network...",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            owner,
                            caller?.methodName ?: "n/a",
                            caller?.lineNumber ?: -1
                        )
                    )
                }
                ReservationsRefresh.fetchFromNetwork(refresh)
            }
            // Logs and reports success for any input; the value passed in is never read.
            11 -> {
                val owner = ClassLookup.of(payload as ZenbeVoReservationsWorker)
                val level = LogLevel.DEBUG
                if (LogDispatcher.isEnabled(level)) {
                    val trace = StackTraces.capture("stackTrace")
                    val caller = if (trace.isEmpty()) null else if (trace.size <= 4) trace[trace.size - 1] else trace[4]
                    LogDispatcher.log(
                        LogEntry(
                            "Reservations refreshed successfully!",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            owner,
                            caller?.methodName ?: "n/a",
                            caller?.lineNumber ?: -1
                        )
                    )
                }
                WorkOutcome.success()
            }
            // The reserve shortcut is published only when `input` is true and the enabled features
            // include "reservations"; in every other case it is removed by its id.
            12 -> {
                val enabled = input as Boolean
                val handler = payload as ShortcutHandler
                val showShortcut = enabled &&
                    ((handler.features as FeatureProvider).get() as FeatureConfig).enabledFeatures().contains("reservations")
                when (showShortcut) {
                    true -> {
                        val context = handler.context
                        val spec = ShortcutSpec()
                        spec.context = context
                        spec.id = "shortcut_reserve"
                        spec.label = context.getString(2132017366)
                        val iconContext = handler.context
                        // The intent and icon use the same handler context as the label.
                        spec.icon = IconCompat.createWithResource(iconContext, 2131231101)
                        spec.rank = 1
                        val intent = Intent("android.intent.action.VIEW", null, iconContext, ReserveActivity::class.java)
                        // The extra tells ReserveActivity that it was opened from the shortcut.
                        intent.putExtra("travel.nornerio.app.from_shortcut", true)
                        spec.intents = arrayOf(intent)
                        // Validate before publishing.
                        if (TextUtils.isEmpty(spec.label)) {
                            throw IllegalArgumentException("Shortcut must have a non-empty label")
                        }
                        val intents = spec.intents
                        if (intents == null || intents.isEmpty()) {
                            throw IllegalArgumentException("Shortcut must have an intent")
                        }
                        PublishShortcut(spec)
                    }
                    false -> RemoveShortcut("shortcut_reserve")
                }
            }
            // A signed-in user observes the preferences key in the user's own store; otherwise the
            // same key is observed in the global store, with the same codec in both cases.
            13 -> {
                val signedIn = input as Boolean
                val codec = PreferencesCodec
                val preferences = payload as UserPreferencesRepository
                when (signedIn) {
                    true -> preferences.store().observe("USER_PREFERENCES", codec)
                    false -> (preferences.storeProvider as StoreManager)
                        .getStore(StoreManager.StoreType.GLOBAL)
                        .observe("USER_PREFERENCES", codec)
                }
            }
            14 -> {
                val ext = input as PreferenceListModelExt
                // The mapping keeps the order and length of the input list; each item keeps its
                // key and value and gains a parsed timestamp.
                ext.items.map { item ->
                    val key = item.key
                    // Throws DateTimeParseException when modifiedTimestamp has no offset or is not in ISO
                    // offset format, failing the whole list.
                    val updatedAt = ZonedDateTime.parse(item.modifiedTimestamp, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    PreferenceModel(key, item.value, updatedAt)
                }
            }
            // Converts the stored entities through the payload store and wraps the models in a
            // FavouritesResult.
            15 -> {
                val favourites = ZenbeVoFavouritesRoomStore.toFavouriteModels(payload as ZenbeVoFavouritesRoomStore, input as List<FavouriteEntity>)
                FavouritesResult(favourites)
            }
            // Reads the intent kept in the error button's tag; a tag holding any other type throws
            // ClassCastException.
            16 -> (payload as OperatorListContentFragment).binding.errorView.button.tag as OperatorListContentFragment.ErrorButtonIntent
            // When enabled, the push token task becomes a Single mapped to an Optional; when
            // disabled, an empty Optional is emitted at once without touching messaging.
            17 -> {
                val enabled = input as Boolean
                when (enabled) {
                    true -> TaskSingles.toSingle((payload as PushTokenSource).messaging.token).map(OptionalMapper.instance)
                    false -> Single.just(Optional.empty<Any>())
                }
            }
            19 -> (payload as DatePickerFragment<*>).datePickerMode
            // Emits the first product whose id matches the ticket's; a null product list or no
            // match emits a NullPointerException as the error.
            21 -> {
                val resource = input as Resource<*>
                val ticket = payload as TicketModel
                (resource.data() as ProductListModel?)?.products
                    ?.firstOrNull { product -> product.productId == ticket.productId }
                    ?.let { product -> Observable.just(product) }
                    ?: ObservableError<ProductModel>(Functions.justSupplier(NullPointerException()))
            }
            // Throws NullPointerException if the stored state has no product.
            24 -> (payload as StoredProductState).product!!
            // Keeps a product only if its validation type is in the known set or is Unknown, and
            // at least one variant has an activation type other than Unknown; a product with no
            // variants never passes.
            25 -> {
                val productList = input as ProductListModel
                val search = payload as ProductFilter
                productList.products.filter { product ->
                    (search.features as FeatureProvider).get() as FeatureConfig
                    val supported = ValidationType.knownTypes.toSet() + ValidationType.Unknown
                    supported.contains(product.validationType) &&
                        product.variants.any { variant -> variant.activationType != ActivationType.Unknown }
                }
            }
            // Keeps the pair's two values and appends the boolean input as the third element.
            27 -> {
                val pair = payload as Pair<*, *>
                Triple(pair.first, pair.second, input as Boolean)
            }
            else -> {
                val triple = input as Triple<*, *, *>
                val changed = ((payload as BoardingNotifications).preferences as UserPreferencesRepository)
                    .observeBoolean("send_boarding_notifications", true)
                // Only the first emitted value of the boarding-notification preference is used; it
                // and the triple go to BoardingFunction kind 20.
                ObservableElementAtSingle(changed, 0L, null).map(BoardingFunction(20, triple))
            }
        }
    }

    /**
     * Always throws, whatever the kind.
     */
    override fun barcodeResult(event: Event) {
        throw IllegalStateException("capture manager kind: zxing-android-embedded internal, not created by the app")
    }

    /**
     * Returns null when the key is absent, so callers can tell an unset value from false.
     */
    override val sessionEnabled: Boolean? get() {
        val bundle = payload as Bundle
        return if (bundle.containsKey("firebase_sessions_enabled")) {
            bundle.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    /**
     * Returns null when the key is absent; a present key is read as a Double.
     */
    override val samplingRate: Double? get() {
        val bundle = payload as Bundle
        return if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            bundle.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
    }

    /**
     * The stored whole number is taken as seconds: a value of 1800 gives a 30-minute Duration; an
     * absent key gives null.
     */
    override val sessionRestartTimeout: Duration? get() {
        val bundle = payload as Bundle
        return if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            bundle.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
    }

    /**
     * Hands back the same store the OptionStore constructor filled in, so callers edit those
     * options directly.
     */
    override fun getMutableConfig(): MutableConfig {
        return payload as OptionStore
    }

    /**
     * Always throws; no completer is attached.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        throw IllegalStateException("ListFuture kind: CameraX internal (package-private ListFuture), not created by the app")
    }

    // Intentionally empty.
    override fun possibleResultPoints(list: List<ResultPoint>) {
    }

    /**
     * Always throws, for every argument.
     */
    fun handleUncaughtException(
        settings: com.google.firebase.crashlytics.internal.settings.SettingsProvider,
        thread: Thread,
        exception: Throwable
    ) {
        throw IllegalStateException("uncaught exception kind: Crashlytics internal (package-private CrashlyticsController), not created by the app")
    }

    /**
     * Builds the analysis config from an options bundle made from the payload store.
     */
    override fun build(): ImageAnalysisConfig {
        return ImageAnalysisConfig(OptionsBundle.from(payload as OptionStore))
    }

    override fun apply(typeface: Typeface) {
        val helper = payload as com.google.android.material.internal.CollapsingTextHelper
        // setCollapsedTypeface recalculates only when the typeface changed.
        helper.setCollapsedTypeface(typeface)
    }

    /**
     * Returns the parsed settings JSON, or null when the file is missing or cannot be read or
     * parsed; failures are logged, not thrown.
     */
    val cachedSettings: JSONObject?
        get() {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
            }
            // Declared outside the try so the finally block can close it whether or not reading
            // succeeded.
            var dataStream: FileInputStream? = null
            var settings: JSONObject? = null
            try {
                val settingsFile = payload as File
                if (settingsFile.exists()) {
                    dataStream = FileInputStream(settingsFile)
                    // A file with text that is not valid JSON throws here, and the catch leaves
                    // the result null.
                    settings = JSONObject(CommonUtils.streamToString(dataStream))
                } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            } finally {
                // The close runs on every path, including after a parse failure.
                CommonUtils.closeOrLog(dataStream, "Error while closing settings cache file.")
            }
            return settings
        }
}
