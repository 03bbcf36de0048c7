package app.mapping

import sheets.InsetsSheetCallback
import sheets.SheetDialog

import capture.CapturedImage
import capture.ImageHandle

import app.manage.favourites.FavouriteListItem
import favouritelist.FavouriteListViewModel

import logos.LogoSyncAction
import logos.LogoSyncState
import logos.LogoSyncViewModel

import camera.ConfigOption
import camera.ConfigReader
import camera.ImageListener
import camera.ImageSource
import camera.OptionsConfig

import checkout.CheckoutState

import timetable.TimetableViewModel

import mapping.TickMapper

import utils.Bitmaps
import utils.Checks

import distance.DistanceFormatter

import android.graphics.Bitmap
import android.media.Image
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.f1_2
import androidx.camera.core.impl.Config.OptionPriority

import co.zenbevo.android.lib.account_api.PasswordStrength
import co.zenbevo.android.lib.account_api.model.ext.PasswordStrengthResponseModelExt
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.passenger_events.impl.PassengerEventLogger
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import co.zenbevo.android.lib.trips.impl.TripTracker
import co.zenbevo.android.lib.utils.network.NetworkMonitor

import coil.memory.MemoryCache.Key

import com.google.android.gms.common.ConnectionResult

import rows.DividerRow
import rows.EditButtonRow
import rows.FavouriteRow

import agencylinks.CustomLinkViewModel
import analytics.DefaultEventSink
import callbacks.ForwardingCallback
import client.ConnectionReportCallback
import client.ServiceClient
import common.DistanceCallback
import app.debug.AppHelpers
import disk.CacheEditor
import disk.CacheEntry
import disk.SnapshotHandle
import events.EventReceiver
import favourites.FavouritesDistanceCallback
import favourites.FavouritesPresenter
import favourites.FavouritesState
import flags.FlagProvider
import futures.ResultCallback
import handles.Handle
import memory.CachedBitmap
import memory.StrongBitmapCache
import memory.WeakBitmapCache
import passengerevents.PassengerEvent
import password.PasswordStrengthMapper
import quirks.DefaultQuirk
import quirks.PrimaryQuirk
import quirks.QuirkRegistry
import reducers.TripReducer
import sorting.SelectorComparator
import state.Ready
import state.Refreshing
import strength.PasswordStrengthResult
import textinput.EditTextHelper
import trips.StopEvent
import trips.serialization.TripEvent
import trips.TripState

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function7
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.Clock
import java.util.Optional

import java.nio.ByteBuffer
import java.util.concurrent.Executor

import kotlin.Pair

import insets.InsetsListener
import insets.WindowInsetsWrapper

import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment

class Dispatcher : Function<Any, Any>, Predicate<Any>, ConnectionReportCallback, InsetsListener,
    Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>, ConfigReader, Handle, ResultCallback,
    Function4<Any, Any, Any, Any, Any>, Function3<Any, Any, Any, Any>, ImageSource,
    f1_2, StrongBitmapCache, EventReceiver {
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            1 -> QuirkRegistry.quirks.get(PrimaryQuirk::class.java)
            9 -> ArrayList<Any?>()
            else -> QuirkRegistry.quirks.get(DefaultQuirk::class.java)
        }
    }

    constructor(text: EditText) {
        kind = 20
        Checks.checkNotNull(text, "editText cannot be null")
        target = EditTextHelper(text)
    }

    override fun onFailure(e: Throwable) {
        (target as ImageHandle).close()
    }

    override fun clearImageListener() {
        (target as ImageSource).clearImageListener()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        (target as SheetDialog).apply {
            insetsCallback?.let { behavior.callbacks.remove(it) }
            insetsCallback = InsetsSheetCallback(sheetView, insets).also { it.setWindow(window) }
            behavior.addCallback(insetsCallback)
        }
        return insets
    }

    override fun getOptionKeys(): Set<Any?> {
        return AppHelpers.getOptionKeys(this)
    }

    override fun containsOption(option: ConfigOption): Boolean {
        return AppHelpers.containsOption(this, option)
    }

    override fun getOptionValueWithPriority(option: ConfigOption, priority: OptionPriority): Any? {
        return AppHelpers.getOptionValueWithPriority(this, option, priority)
    }

    override fun setImageListener(listener: ImageListener, executor: Executor) {
        (target as ImageSource).setImageListener(ForwardingCallback(this, 9, listener), executor)
    }

    override fun getMaxImages(): Int {
        return (target as ImageSource).getMaxImages()
    }

    override fun onEvent(bundle: Bundle?) {
        (target as DefaultEventSink).logEvent("clx", "_ae", bundle)
    }

    override fun getOptionPriority(option: ConfigOption): OptionPriority {
        return AppHelpers.getOptionPriority(this, option)
    }

    override fun findOptions(callback: ForwardingCallback) {
        getConfig().findOptions(callback)
    }

    override fun getHeight(): Int {
        return (target as ImageSource).getHeight()
    }

    override fun acquireLatestImage(): CapturedImage? {
        if ((target as ImageSource).acquireLatestImage() != null) {
            Checks.checkState("Pending request should not be null", false)
            throw NullPointerException()
        }
        return null
    }

    override fun apply(o: Any): Any {
        val result = when (kind) {
            3 -> {
                val stopCustomLink = (target as CustomLinkViewModel).customLink
                stopCustomLink
            }
            10 -> {
                val paymentMethods = o as List<Pair<*, *>>
                val mergedPaymentMethods = paymentMethods.sortedWith(SelectorComparator(1)).map { it.second as PaymentMethodModel }
                PaymentMethodListModel(mergedPaymentMethods, (target as PaymentMethodListModel).links)
            }
            18 -> {
                val pair = o as Pair<*, *>
                val viewModel = target as LogoSyncViewModel
                viewModel.syncState.postValue(LogoSyncState.SYNCING)
                val agencyLogoUpdates = pair.first as List<*>
                val baseUrl = pair.second as String
                val update = viewModel.logoRepository.updateLogos(baseUrl, agencyLogoUpdates)
                val scheduler = Schedulers.io()
                val observed = update.i(scheduler).observeOn(scheduler)
                val afterUpdate = CompletableFromAction(LogoSyncAction(pair, 0, viewModel))
                // Emits the base URL once the update and the follow-up action have completed
                CompletableToSingle<Any?>(CompletableAndThenCompletable(observed, afterUpdate), null, pair.second)
            }
            21 -> {
                val basketModel = o as BasketModel
                val currentProduct = target as CheckoutState
                val updatedProduct = currentProduct.copy(basketValue = basketModel)
                updatedProduct
            }
            22 -> {
                val event = o as TripEvent
                val tracker = target as TripTracker
                val reducer = tracker.reducer.value as TripReducer
                val states = tracker.state
                val current = states.value as Optional<TripState>?
                val next = reducer.invoke(current?.orElse(null), event) as TripState?
                if (next != null) {
                    val previous = (states.value as Optional<TripState>?)?.orElse(null)
                    // A new trip replaced the previous one: report where the previous trip last stopped
                    if (previous != null && previous.id != next.id) {
                        val location = event.location()
                        val lineId = (previous.events.lastOrNull { it is StopEvent } as TripEvent?)?.lineId()
                        val stopId = (previous.events.lastOrNull { it is StopEvent } as TripEvent?)?.stopId()
                        val passengerEvent = PassengerEvent(lineId, stopId, location, emptyMap())
                        (tracker.passengerEvents as PassengerEventLogger).log(passengerEvent)
                    }
                    Optional.of(next)
                } else {
                    Optional.empty()
                }
            }
            25 -> {
                val viewModel = target as TimetableViewModel
                val tickSource = viewModel.tickSource
                val clock = viewModel.clock.value as Clock
                tickSource.ticks().t(TickMapper(28, clock))
            }
            27 -> {
                val purchaseBarPayment = target as PurchaseBarPaymentFragment
                val isConnected = (purchaseBarPayment.networkMonitor as NetworkMonitor).observeConnection()
                ObservableElementAtSingle(isConnected).g(true)
            }
            else -> {
                val response = o as PasswordStrengthResponseModelExt
                target as PasswordStrengthMapper
                val strength = when (response.strength) {
                    "Unacceptable" -> PasswordStrength.Unacceptable
                    "Acceptable" -> PasswordStrength.Acceptable
                    "Good" -> PasswordStrength.Good
                    else -> throw IllegalArgumentException()
                }
                PasswordStrengthResult(strength)
            }
        }
        return result
    }

    override fun getWidth(): Int {
        return (target as ImageSource).getWidth()
    }

    override fun apply(first: Any, second: Any, third: Any): Any {
        val favourites = first as List<FavouriteItemModel>
        val location = second as Optional<GPSLocationModel>?
        val useHybridDistanceUnits = third as Boolean
        val favouriteModels = mutableListOf<FavouriteListItem>()
        for (favouriteItem in favourites) {
            val gpsLocation = location!!.orElse(null)
            val distance = gpsLocation?.let { model ->
                DistanceFormatter.formatDistance(model, favouriteItem.location, (target as FavouriteListViewModel).context, useHybridDistanceUnits, DistanceCallback(22))
            }

            favouriteModels.add(FavouriteListItem(favouriteItem, distance))
        }
        return favouriteModels
    }

    override fun get(key: Key): CachedBitmap? {
        return null
    }

    override fun close() {
        (target as ImageSource).close()
    }

    override fun trimMemory(level: Int) {}

    fun getSnapshot(): SnapshotHandle? {
        val editor = target as CacheEditor
        val cache = editor.cache as coil.disk.a_2
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.r((editor.entry as CacheEntry).key)
        }
        return if (snapshot != null) SnapshotHandle(0, snapshot) else null
    }

    override fun set(key: Key, value: Bitmap, extras: Map<String, Any?>) {
        val size = Bitmaps.allocationSize(value)
        (target as WeakBitmapCache).set(key, value, extras, size)
    }

    fun getPlaneBuffer(): ByteBuffer = (target as Image.Plane).buffer

    fun getPixelStride2(): Int = (target as Image.Plane).pixelStride

    override fun getSurface(): Surface {
        return (target as ImageSource).getSurface()
    }

    fun getRowStride2(): Int = (target as Image.Plane).rowStride

    override fun onConnectionReport(connectionResult: ConnectionResult) {
        target.let {
            (it as ServiceClient).apply {
                if (connectionResult.errorCode == 0)
                    requestService(null, getScopes())
                else
                    failedListener?.onConnectionFailed(connectionResult)
            }
        }
    }

    override fun getOptionValues(option: ConfigOption): Set<Any?> {
        return AppHelpers.getOptionValues(this, option)
    }

    override fun getOptionValueOrDefault(option: ConfigOption, defaultValue: Any?): Any? {
        return AppHelpers.setOptionValue(this, option, defaultValue)
    }

    override fun getOptionValue(option: ConfigOption): Any? {
        return AppHelpers.getOptionValue(this, option)
    }

    override fun onSuccess(result: Any?) {
    }

    override fun acquireNextImage(): CapturedImage? {
        if ((target as ImageSource).acquireNextImage() != null) {
            Checks.checkState("Pending request should not be null", false)
            throw NullPointerException()
        }
        return null
    }

    override fun test(item: Any): Boolean {
        return (target as FlagProvider).enabled.value as Boolean
    }

    override fun apply(first: Any, second: Any, third: Any, fourth: Any): Any {
        val favourites = first as List<FavouriteItemModel>
        val syncing = second as Boolean
        val location = third as Optional<Any?>?
        val useHybridDistanceUnits = fourth as Boolean
        val gpsLocation = location!!.orElse(null) as GPSLocationModel?
        val presenter = target as FavouritesPresenter

        val items = mutableListOf<Any>()
        val rows = favourites.map { favourite ->
            val distance = if (gpsLocation != null)
                DistanceFormatter.formatDistance(gpsLocation, favourite.location, presenter.context, useHybridDistanceUnits, FavouritesDistanceCallback(presenter, 3))
            else
                null
            FavouriteRow(favourite, distance)
        }
        rows.forEachIndexed { index, value ->
            items.add(value)
            items.add(DividerRow("divider_${value.key()}"))
            if (index == favourites.size - 1)
                items.add(EditButtonRow("editButton_${value.key()}"))
        }
        val selectedLocation = location.orElse(null) as LocationModel?
        val favouritesState = FavouritesState(items, selectedLocation)
        return when (syncing) {
            true -> Refreshing(favouritesState)
            false -> Ready(favouritesState)
        }
    }

    override fun getImageFormat(): Int {
        return (target as ImageSource).getImageFormat()
    }

    override fun getConfig(): OptionsConfig {
        return target as OptionsConfig
    }
}
