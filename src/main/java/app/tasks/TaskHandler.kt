@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import com.google.android.gms.common.api.internal.RemoteCall
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import androidx.camera.core.impl.Quirks
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import account.UserInfoMapper
import airlock.AirlockController
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import bindings.ToggleBinding
import checkout.PaymentDefinitionHolder
import clock.Clocks
import co.zenbevo.android.lib.account_api.model.ext.UserInfoModelExt
import co.zenbevo.android.lib.account_api.preferences.impl.PreferenceStore
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.dvd.bods.model.Siri
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel
import co.zenbevo.android.lib.trips.impl.TripRecorder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import co.zenbevo.android.lib.trips.impl.BoardingLocation
import com.javadocmd.simplelatlng.LatLng
import details.DetailController
import details.DetailSession
import app.manage.favourites.FavouritesAdapter
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import home.HomePresenter
import home.LoadingState
import home.StateMappers
import hosting.Host
import input.InputItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilterSingle
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableToListSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import java.time.Duration
import java.util.Optional
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit
import mapping.ModelMapper
import messagecenter.MessageCenterProvider
import messagecenter.ToggleEvent
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.OnApplyWindowInsetsListener
import org.json.JSONException
import org.json.JSONObject
import payment.PairComparator
import payment.PaymentDefinitionServiceImpl
import payment.PaymentFilters
import payment.PaymentRepository
import presets.Presets
import purchase.IndexedMapper
import travel.nornerio.app.activities.main.MainActivity
import trips.events.FlaggedTripEvent
import trips.serialization.TripEvent
import trips.events.TripEvents
import app.trips.events.TripEventMapper
import trips.timeout.TripTimeout
import vehicles.VehicleMapViewModel
import com.google.android.gms.internal.measurement.E1_2

class TaskHandler(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : Function<Any, Any>,
    com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver,
    FutureCallback<Any?>,
    OnConnectionFailedListener,
    RemoteCall<Any, Any>,
    OnApplyWindowInsetsListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource {

    constructor(kind: Int) : this(kind, initialTarget(kind))

    constructor(quirks: Quirks) : this(1, throw IllegalStateException("kind 1: CameraX internal (quirk lookup), not created by the app"))

    constructor(qbDataSource: Any?, correction: Any?) : this(4, qbDataSource)

    constructor(api: com.google.android.gms.common.moduleinstall.ModuleInstallClient?, featureRequest: ApiFeatureRequest?) : this(23, featureRequest)

    override fun apply(value: Any): Any {
        return when (kind) {
            // The BODS feed's vehicle activities (VehicleDisplayRepository): none when the
            // delivery is missing.
            4 -> (value as Siri).serviceDelivery?.vehicleMonitoringDelivery?.vehicleActivity.orEmpty()

            6 -> {
                var model = value as VehicleDisplayListModel
                val controller = target as VehicleMapViewModel
                val bounds = controller.visibleBounds.value
                if (bounds != null) {
                    val visible = model.vehicles.filter { vehicle ->
                        val positionModel = vehicle.position
                        val latLng = LatLng(positionModel.latitude, positionModel.longitude)
                        val latitude = latLng.latitude
                        if (latitude <= bounds.maxLatitude && latitude >= bounds.minLatitude) {
                            val displayLongitude = latLng.longitude
                            if (bounds.crossesAntimeridian) {
                                (displayLongitude >= 0L || displayLongitude <= bounds.maxLongitude) &&
                                    (displayLongitude < 0L || displayLongitude >= bounds.minLongitude)
                            } else {
                                displayLongitude <= bounds.maxLongitude && displayLongitude >= bounds.minLongitude
                            }
                        } else {
                            false
                        }
                    }
                    model = VehicleDisplayListModel.copyWithVehicles(model, visible)
                }
                model
            }

            11 -> {
                value as List<Pair<*, *>>
                val defs = value.sortedWith(PairComparator(0)).map { it.second as PaymentDefinitionModel }
                val links = (target as PaymentDefinitionListModel)._links
                PaymentDefinitionListModel(defs, links)
            }

            12 -> {
                val methodList = value as PaymentMethodListModel
                val paymentService = (target as PaymentRepository).definitionService

                val observableSourceList = methodList.methods.mapIndexed { index, paymentMethodModel ->
                    val definition = (paymentService as PaymentDefinitionServiceImpl).getDefinition(paymentMethodModel)
                    val filtered = MaybeFilterSingle(definition, PaymentFilters.DEFINITION_FILTER)
                    val mapped = MaybeMap(filtered, IndexedMapper(index, paymentMethodModel, 2))
                    // converts the Maybe to an Observable, reusing a fused source when available
                    val source: Any = mapped
                    if (source is FuseToObservable<*>) source.fuseToObservable() else MaybeToObservable(mapped)
                }

                val merged = Observable.fromIterable(observableSourceList).flatMap(Functions.identity<Observable<out Any>>())
                ObjectHelper.verifyPositive(16, "capacityHint")
                ObservableToListSingle<Any, MutableList<Any>>(merged, 16).map(ModelMapper(10, methodList))
            }

            13 -> {
                value as InputItem
                val controller = target as DetailController
                DetailSession(value, controller)
            }

            15 -> {
                value as FavouriteItemModel
                val items = (target as FavouritesAdapter).currentList
                    .map { it.item }
                    .toMutableList()
                items.map { item ->
                    when (item.id == value.id) {
                        true -> value
                        false -> item
                    }
                }.toList()
            }

            16 -> {
                value as List<*>
                value.filter { (it as FavouriteItemModel) != (target as FavouriteItemModel) }
            }

            17 -> {
                value as Boolean
                when (value) {
                    true -> {
                        (target as AirlockController).airlockKey
                        Single.just(false)
                    }

                    false -> Single.just(value)
                }
            }

            20 -> {
                value as Unit
                val messageCenterProvider = target as MessageCenterProvider
                ToggleEvent((messageCenterProvider.binding as ToggleBinding).toggleView.tag as? Boolean ?: true)
            }

            21 -> {
                value as TripEvent
                val origin = value.boardingLocation()

                when {
                    origin == null -> {
                        val recorder = target as TripRecorder
                        val setting = (recorder.preferences as PreferenceStore)
                            .observeBoolean("capture_boarding_location", true)
                        SingleFlatMap(ObservableElementAtSingle(setting, 0, true), BoardingLocation(recorder, value))
                    }

                    else -> Single.just(value)
                }
            }

            22 -> {
                value as Optional<Any?>
                var result: Any? = null
                val events = (value.orElse(null) as TripEvents?)?.events
                if (events != null) {
                    val first = events.firstOrNull() as TripEvent?
                    if (first != null) {
                        result = if (first is FlaggedTripEvent && first.flagged) {
                            val startTime = first.time()
                            val params = target as TripTimeout
                            val durationMin = Duration.between(startTime, Clocks.now(params.clock)).toMinutes()
                            val expirationMin = Math.max((params.timeoutMinutes).toLong() - durationMin, 0L)
                            Observable.timer(expirationMin, TimeUnit.MINUTES).map { first.timeoutCheckOut() }
                        } else {
                            ObservableNever.INSTANCE
                        }
                    }
                }
                result ?: ObservableNever.INSTANCE
            }

            26 -> {
                value as Unit
                val presenter = target as HomePresenter
                (presenter.host() as Host).refresh()
                val mapped = Single.error<Any>(NullPointerException()).toObservable().map(StateMappers.TO_STATE)
                val recovered = ObservableOnErrorReturn(mapped, StateMappers.ON_ERROR)
                Observable.concat(Observable.just(LoadingState), recovered)
            }

            27 -> {
                value as UserInfoModelExt
                UserInfoMapper.toUserInfo(target as UserInfoMapper, value)
            }

            else -> {
                value as Unit
                (target as PaymentDefinitionHolder).definition
            }
        }
    }

    override fun onEvent(str: String, bundle: Bundle) {
        val event = target as BreadcrumbHandler? ?: return
        try {
            val message = "\$A\$:" + bundleToJson(str, bundle)
            event.handleBreadcrumb(message)
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    fun snapshot(): Set<Any?> {
        val hashSet = target as HashSet<Any?>
        synchronized(hashSet) {
            return Collections.unmodifiableSet(HashSet(hashSet))
        }
    }

    fun putValue(key: Any?, value: Any?) {
        val map = target as MutableScatterMap<Any?, Any?>
        val hash = map.findInsertIndex(key)
        val absent = hash < 0
        val conflictedValue = if (absent) null else map.values[hash]
        var newValue = value
        if (conflictedValue != null) {
            newValue = when {
                conflictedValue is MutableScatterSet<*> -> {
                    (conflictedValue as MutableScatterSet<Any?>).add(value)
                    conflictedValue
                }

                conflictedValue !== value -> {
                    val set = MutableScatterSet<Any?>()
                    set.add(conflictedValue)
                    set.add(value)
                    set
                }

                else -> {
                    conflictedValue
                }
            }
        }

        if (absent) {
            val index = hash.inv()
            map.keys[index] = key
            map.values[index] = newValue
        } else {
            map.values[hash] = newValue
        }
    }

    fun removeEntry(key: Any?, value: Any?): Boolean {
        val map = target as MutableScatterMap<Any?, Any?>
        val valOrConflict = map[key] ?: return false

        if (valOrConflict is MutableScatterSet<*>) {
            val set = valOrConflict
            // probes the set's metadata groups for the slot holding the value
            val hashed = (value?.hashCode() ?: 0) * -862048943
            val probe = hashed xor (hashed shl 16)
            val fingerprint = probe and 127
            val mask = set._capacity
            var offset = (probe ushr 7) and mask
            var probeCount = 0
            while (true) {
                val array = set.metadata
                val slotOffset = offset shr 3
                val byteOffset = (offset and 7) shl 3
                val low = array[slotOffset] ushr byteOffset
                val wideSlot = ((-byteOffset.toLong() shr 63) and (array[slotOffset + 1] shl (64 - byteOffset))) or low
                val hashSlotDifference = (fingerprint * 72340172838076673L) xor wideSlot
                var matches = hashSlotDifference.inv() and (hashSlotDifference - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
                var found = -1
                while (matches != 0L) {
                    val candidate = ((matches.countTrailingZeroBits() shr 3) + offset) and mask
                    if (set.elements[candidate] == value) {
                        found = candidate
                        break
                    }
                    matches = matches and (matches - 1L)
                }
                if (found < 0 && (wideSlot and (wideSlot.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                    probeCount += 8
                    offset = (offset + probeCount) and mask
                    continue
                }

                val removed = found >= 0
                if (removed) {
                    set.removeElementAt(found)
                }
                if (removed && set.isEmpty()) {
                    map.remove(key)
                }
                return removed
            }
        }

        return if (valOrConflict == value) {
            map.remove(key)
            true
        } else {
            false
        }
    }

    fun removeValue(value: Any?) {
        val map = target as MutableScatterMap<Any?, Any?>
        val array = map.metadata
        val pairStart = array.size - 2
        if (pairStart < 0) return

        // walks every occupied slot; a metadata byte below 0x80 marks a full slot
        var groupIndex = 0
        while (true) {
            var group = array[groupIndex]
            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val distance = 8 - ((groupIndex - pairStart).inv() ushr 31)
                for (i in 0 until distance) {
                    if ((group and 0xffL) < 128L) {
                        val valueIndex = (groupIndex shl 3) + i
                        val conflictedOrValue = map.values[valueIndex]
                        val found = if (conflictedOrValue is MutableScatterSet<*>) {
                            val elements = conflictedOrValue.elements
                            val setArray = conflictedOrValue.metadata
                            val newSize = setArray.size - 2
                            if (newSize >= 0) {
                                var baseOffset = 0
                                while (true) {
                                    var setGroup = setArray[baseOffset]
                                    if (((setGroup.inv() shl 7) and setGroup and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val setDistance = 8 - ((baseOffset - newSize).inv() ushr 31)
                                        for (j in 0 until setDistance) {
                                            if ((setGroup and 0xffL) < 128L) {
                                                val conflictedIndex = (baseOffset shl 3) + j
                                                if (elements[conflictedIndex] === value) {
                                                    conflictedOrValue.removeElementAt(conflictedIndex)
                                                }
                                            }
                                            setGroup = setGroup shr 8
                                        }
                                        if (setDistance != 8) {
                                            break
                                        }
                                    }
                                    if (baseOffset == newSize) {
                                        break
                                    }
                                    baseOffset++
                                }
                            }
                            conflictedOrValue.isEmpty()
                        } else {
                            conflictedOrValue === value
                        }
                        if (found) {
                            map.removeValueAt(valueIndex)
                        }
                    }
                    group = group shr 8
                }
                if (distance != 8) {
                    return
                }
            }
            if (groupIndex == pairStart) {
                return
            }
            groupIndex++
        }
    }

    @Throws(RemoteException::class)
    override fun accept(v1: Any, v2: Any) {
        throw IllegalStateException("kind 23: play-services moduleinstall internal, not created by the app")
    }

    override fun onFailure(error: Throwable) {
        (target as AutoCloseable).close()
    }

    override fun onApplyWindowInsets(v: View, d0: WindowInsetsCompat): WindowInsetsCompat {
        val insets = d0.getInsets(WindowInsetsCompat.Type.systemBars())
        val mainActivity = target as MainActivity

        mainActivity.binding.bottomNavMain.run {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }

        val content = mainActivity.binding.viewPager
        val params = content.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = insets.bottom
        content.layoutParams = params

        mainActivity.onWindowInsetsChanged(d0)
        return ViewCompat.onApplyWindowInsets(v, d0)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        (target as OnConnectionFailedListener).onConnectionFailed(connectionResult)
    }

    override fun registerBreadcrumbHandler(receiver: BreadcrumbHandler?) {
        target = receiver

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onSuccess(t: Any?) {
        t as Void?
    }

    fun f(): Any {
        throw NullPointerException()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TaskHandler? = null

        @JvmStatic
        fun create(owner: Any): TaskHandler {
            throw IllegalStateException("kind 9: CameraX internal, not created by the app")
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(name: String?, parameters: Bundle): String {
            val event = JSONObject()
            val params = JSONObject()

            for (key in parameters.keySet()) {
                params.put(key, parameters.get(key))
            }

            event.put("name", name)
            event.put("parameters", params)

            return event.toString()
        }
    }
}

private fun initialTarget(kind: Int): Any? = when (kind) {
    2, 3, 9 -> throw IllegalStateException("kinds 2/3/9: CameraX internal (device quirks), not created by the app")
    8 -> Presets.DEFAULT
    18 -> MutableScatterMap<Any?, Any?>()
    28 -> null

    // fallback initializer
    else -> HashSet<Any?>()
}
