@file:Suppress("UPPER_BOUND_VIOLATED")

package app.dispatch

import analyticsevents.EventReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.DeadObjectException
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.cardview.widget.CardView
import androidx.concurrent.futures.CallbackToFutureAdapter
import apis.ApiDescriptor
import apisettings.ClientSettings
import appconfig.AppConfig
import appconfig.ConfigProvider
import basket.BasketViewModel
import basket.CouponAppliedConsumer
import binders.BinderProxy
import binders.StatusCallbackStub
import cameras.CameraFactory
import co.zenbevo.android.lib.account_api.impl.AccountRepositoryImpl
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.payment.littlepay.wallet.impl.LittlePayWalletPaymentActivity
import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletPaymentSessionModel
import co.zenbevo.android.lib.payment.stripe.googlepay.StripeGooglePayPaymentActivity
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import co.zenbevo.android.lib.purchase_api.impl.PurchaseService
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.search_api.impl.model.SearchListModel
import co.zenbevo.android.lib.sessions_api.impl.SessionStore
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.measurement.zzbv
import com.google.android.gms.location.LocationRequest
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.nimbusds.jose.shaded.json.JSONArray
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import common.CameraLog
import common.Clocks
import common.EventBuffer
import common.MeasurementScope
import common.StateUpdates
import coupons.CouponSelection
import agency.cache.CustomLocationRepository
import customlocationsdb.CustomLocationLocalSource
import customlocationsdb.CustomLocationMappers
import customlocationsdb.QueryCallable
import emojiinput.EmojiInputWatcher
import emojiinput.SpannableEditableFactory
import favouriteedit.FavouriteEditScreen
import favouriteedit.FavouriteEditor
import features.LocationFeatures
import futures.IdentityTransform
import futures.ResultCallback
import futures.Transforms
import gmscommon.Checks
import gmscommon.TelemetryOptions
import installations.InstallIdProvider
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDelayWithCompletable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableSkip
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections as DesugarCollections
import java.util.Objects
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.net.HttpURLConnection
import java.text.Format
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import com.nimbusds.jose.shaded.json.JSONAware
import jsonaware.JsonStreamable
import jsonbuild.ArrayBuilder
import jsonbuild.JsonValues
import jsonbuild.ObjectBuilder
import jsonwriters.ArrayWriters
import jsonwriters.ValueWriters
import jsonwriters.WriterAdapter
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import lambdas.BoundFunction
import lambdaset.BoundBuilder
import listeners.ListenerKey
import listeners.ServiceCall
import littlepay.GooglePayRequests
import littlepay.LittlePayLauncher
import locationapi.LocationApiClient
import locationclient.ListenerTransport
import locationclient.LocationClient
import locationclient.LocationService
import locationclient.ParcelWriter
import locationclient.ResultForwarder
import logging.CrashLogger
import network.HttpResponse
import org.json.JSONObject
import paymentconfig.ConfigurePayment
import paymentconfig.PaymentConfigurator
import paymentflow.ConfigReady
import paymentflow.ConfigRequired
import paymentflow.ConfigResult
import paymentflow.LaunchIntent
import purchaseactions.ApplyCouponAction
import regions.RegionState
import regions.RegionViewModel
import requests.RequestFactory
import roomdb.BoundQuery
import roomdb.Database
import rxbridge.CallableOnSubscribe
import rxops.OperatorFunction
import rxops.ReservationFlow
import scanning.ScanCallback
import com.journeyapps.barcodescanner.BarcodeResult
import scanpoints.ScanPoint
import searchsources.CustomLocationSource
import searchsources.SectionAppender
import serializers.MapEntrySerializer
import serializers.StringValueSerializer
import sessionrequests.SessionRequest
import settings.SettingsRequest
import state.Loadable
import stripepay.StripeGooglePayLauncher
import support.FeatureFlags
import support.Queries
import tasks.TaskCompletion
import telemetry.TelemetryClient
import transforms.Transform
import trips.TripPurchase

// Multi-purpose holder; the behaviour of each member is selected by [kind].
class DispatchHolder : Function<Any?, Any?>, ResultCallback<Any?>, ScanCallback, ServiceCall<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, makeSynchronized: Boolean) {
        this.kind = kind
    }

    constructor(text: EditText) {
        kind = 6
        primary = text
        val watcher = EmojiInputWatcher(text)
        secondary = watcher
        text.addTextChangedListener(watcher)
        if (SpannableEditableFactory.instance == null) {
            synchronized(SpannableEditableFactory.LOCK) {
                if (SpannableEditableFactory.instance == null) {
                    val factory = SpannableEditableFactory()
                    try {
                        SpannableEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            SpannableEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    SpannableEditableFactory.instance = factory
                }
            }
        }
        text.setEditableFactory(SpannableEditableFactory.instance)
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
            28 -> {
                val cacheMap = ConcurrentHashMap<Class<*>, Any>(100)

                cacheMap[Date::class.java] = ValueWriters.DATE
                val intLike = ArrayWriters.INT_LIKE
                cacheMap[IntArray::class.java] = intLike
                val boxedIntLike = ArrayWriters.BOXED_INT_LIKE
                cacheMap[Array<Int>::class.java] = boxedIntLike
                cacheMap[ShortArray::class.java] = intLike
                cacheMap[Array<Short>::class.java] = boxedIntLike
                cacheMap[LongArray::class.java] = ArrayWriters.LONGS
                cacheMap[Array<Long>::class.java] = ArrayWriters.BOXED_LONGS
                cacheMap[ByteArray::class.java] = ArrayWriters.BYTES
                cacheMap[Array<Byte>::class.java] = ArrayWriters.BOXED_BYTES
                cacheMap[CharArray::class.java] = ArrayWriters.CHARS
                cacheMap[Array<Char>::class.java] = ArrayWriters.BOXED_CHARS
                cacheMap[FloatArray::class.java] = ArrayWriters.FLOATS
                cacheMap[Array<Float>::class.java] = ArrayWriters.BOXED_FLOATS
                cacheMap[DoubleArray::class.java] = ArrayWriters.DOUBLES
                cacheMap[Array<Double>::class.java] = ArrayWriters.BOXED_DOUBLES
                cacheMap[BooleanArray::class.java] = ArrayWriters.BOOLEANS
                cacheMap[Array<Boolean>::class.java] = ArrayWriters.BOXED_BOOLEANS

                val arrayWriter = WriterAdapter(this, 0)
                secondary = WriterAdapter(this, 1)
                primary = arrayWriter
                cacheMap[JsonStreamable::class.java] = arrayWriter
                cacheMap[JSONAware::class.java] = arrayWriter
                cacheMap[JSONArray::class.java] = arrayWriter
                cacheMap[com.nimbusds.jose.shaded.json.JSONObject::class.java] = arrayWriter
            }
            else -> {
                primary = DesugarCollections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = DesugarCollections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    constructor(scope: MeasurementScope) {
        kind = 20
        secondary = EventBuffer()
        primary = scope
        FeatureFlags.load()
    }

    constructor(context: Context) {
        kind = 19
        secondary = AtomicLong(-1L)
        TelemetryOptions.DEFAULT
        val options = TelemetryOptions("mlkit:vision")
        TelemetryClient.API
        val settings = ClientSettings.DEFAULT
        val api: ApiDescriptor = TelemetryClient.API
        primary = TelemetryClient(context, null, api, options, settings)
    }

    constructor(holder: Database) {
        kind = 0
        primary = holder
        secondary = DatabaseAdapter(holder, 3)
    }

    constructor(provider: Any?) {
        kind = 2
        Checks.notNull(provider)
        secondary = provider
        primary = ArrayList<Any?>()
    }

    constructor(barcodeView: DecoratedBarcodeView, callback: ScanCallback) {
        kind = 14
        secondary = barcodeView
        primary = callback
    }

    constructor(url: String?, dataSource: RequestFactory) {
        kind = 15
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        secondary = dataSource
        primary = url
    }

    constructor(completer: CallbackToFutureAdapter.Completer<Any?>) {
        kind = 10
        val identity: IdentityTransform = Transforms.IDENTITY
        primary = completer
        secondary = identity
    }

    constructor(cardView: CardView) {
        kind = 26
        secondary = cardView
    }

    fun appendPair(value: Any?, name: String) {
        val pair = text.Strings.concat(name, "=", value.toString())
        (primary as ArrayList<String>).add(pair)
    }

    override fun apply(input: Any?): Any? {
        if (kind == 3) {
            val configResult = input as ConfigResult

            return when (configResult) {
                is ConfigReady -> {
                    Maybe.just(configResult.value)
                }
                is ConfigRequired -> {
                    val configurator = primary as PaymentConfigurator
                    val accountRepository = configurator.accountRepository
                    val action = ConfigurePayment(configurator, secondary as PaymentDefinitionModel, configResult, 0)
                    val completable = (accountRepository as AccountRepositoryImpl).completeWithAccount(action)
                    val next = MaybeEmpty.INSTANCE
                    Objects.requireNonNull(next, "next is null")
                    MaybeDelayWithCompletable(next, completable)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (kind == 4) {
            var displayName = input as String
            val mediaItemIntent = primary as FavouriteEditor
            val keyFileModel = mediaItemIntent.model
            if (displayName.isBlank()) {
                val model = mediaItemIntent.model
                displayName = model.item.defaultName()
            }
            val intentModel = secondary as FavouriteEditScreen
            val createdAt = Clocks.now(intentModel.clock)
            return keyFileModel.item.copy(name = displayName, updatedAt = createdAt)
        } else if (kind == 7) {
            val selected = input as CouponSelection
            val couponCode = selected.code

            return if (couponCode != null) {
                val purchaseResultObserver = primary as BasketViewModel
                val purchaseService = purchaseResultObserver.purchaseService as PurchaseService
                val basket = secondary as BasketModel
                val action = ApplyCouponAction(purchaseService, basket, couponCode, 0)
                val flatMap = (purchaseService.accountRepository as AccountRepositoryImpl).singleWithAccount(action)
                val onApplied = CouponAppliedConsumer(purchaseResultObserver, 2, selected)
                SingleDoOnSuccess(flatMap, onApplied)
            } else {
                Single.error<Any>(
                    IllegalStateException(
                        "No coupon code is currently set"
                    )
                )
            }
        } else if (kind == 11) {
            val zenbevoAccountToken = (input as Optional<*>).orElse(null) as String?
            var accountModel = primary as Loadable?

            if (zenbevoAccountToken != null) {
                val zenbeVoTripPurchase = secondary as TripPurchase
                accountModel = StateUpdates.update(
                    accountModel!!,
                    BoundFunction(zenbeVoTripPurchase, 6, zenbevoAccountToken)
                )
            }

            return accountModel
        } else if (kind == 12) {
            val settings = (input as Number).toInt()

            val savedFavouriteModel = secondary as FavouriteModel
            val favouriteModel = savedFavouriteModel.copy(settings = settings)

            val favouritesStore = primary as ZenbeVoFavouritesRoomStore
            return favouritesStore.saveFavourite(favouriteModel, 1)
        } else if (kind == 13) {
            val searchResult = input as SearchListModel
            val locationSourceConfig = primary as CustomLocationSource
            val enabled =
                ((locationSourceConfig.configProvider as ConfigProvider).current() as AppConfig).customLocationsEnabled()
            return if (enabled) {
                val repository = locationSourceConfig.repository as CustomLocationRepository
                val keyword = secondary as String
                val localSource = repository.localSource as CustomLocationLocalSource
                val customLocationDao = localSource.database.customLocationDao()
                BoundQuery.POOL
                val query = Queries.acquire(1, "SELECT * FROM custom_location WHERE name LIKE '%' || ? || '%'")
                query.bindString(1, keyword)
                val callable = QueryCallable(customLocationDao, query, 4)
                val onSubscribe = CallableOnSubscribe(9, callable)
                val locations = SingleCreate(onSubscribe).map(CustomLocationMappers.TO_MODELS)
                val scheduler = Schedulers.io()
                locations.subscribeOn(scheduler).observeOn(scheduler)
                    .map(OperatorFunction(2, repository))
                    .map(SectionAppender(searchResult))
            } else {
                Single.just(searchResult.items)
            }
        } else if (kind == 18) {
            val route = input as ReservableRouteModel
            return (primary as ReservationFlow).reservationService.departuresFor(
                route,
                route.routeId,
                secondary as ReservableStopModel
            )
        } else if (kind == 21) {
            val sessionModel = input as LittlePayWalletPaymentSessionModel

            val activityWrapper = primary as LittlePayLauncher
            val intent = Intent(
                activityWrapper.context,
                LittlePayWalletPaymentActivity::class.java
            )
            GooglePayRequests.json
            val config = activityWrapper.settings.googlePayConfig
            val amountFormat: Format = activityWrapper.amountFormat.value as NumberFormat
            val basket = secondary as BasketModel
            val amount = amountFormat.format(basket.summary.total.amount)
            val currencyCode = basket.summary.total.currency.code
            val participantId = sessionModel.participantId
            val request = ObjectBuilder()
            val allowedMethods = BoundFunction(participantId, 17, config)
            val methodsBuilder = ArrayBuilder()
            allowedMethods.invoke(methodsBuilder)
            request.put("allowedPaymentMethods", JsonArray(methodsBuilder.content))
            val transactionInfo = BoundBuilder(amount, basket.label, config, currencyCode, 1)
            val transactionBuilder = ObjectBuilder()
            transactionInfo.invoke(transactionBuilder)
            request.put("transactionInfo", JsonObject(transactionBuilder.content))
            val merchantBuilder = ObjectBuilder()
            merchantBuilder.put("merchantName", JsonValues.primitive(config.merchantName))
            request.put("merchantInfo", JsonObject(merchantBuilder.content))
            val requestJson = JsonObject(request.content)
            val paymentData = GooglePayRequests.baseRequest + requestJson
            val json = GooglePayRequests.json
            intent.putExtra(
                "PAYMENT_DATA_REQUEST",
                json.encodeToString(
                    MapEntrySerializer(StringValueSerializer.INSTANCE, JsonElement.serializer(), 1),
                    paymentData
                )
            )
            intent.putExtra("SESSION_ID", sessionModel.sessionId)
            return LaunchIntent(intent)
        } else if (kind == 22) {
            val data = input as Map<*, *>
            val purchaseRequestItem = primary as SessionRequest

            var observable: Observable<*>? = null
            var purchaseRequestItemKind = data[purchaseRequestItem.type] as Loadable?
            if (purchaseRequestItemKind != null) {
                if (purchaseRequestItemKind.data() == null) {
                    purchaseRequestItemKind = null
                }
                if (purchaseRequestItemKind != null) {
                    observable = Observable.just(purchaseRequestItemKind)
                }
            }

            if (observable == null) {
                val sessionManagementResolver = secondary as SessionStore
                sessionManagementResolver.request(purchaseRequestItem)
                val updates = sessionManagementResolver.updates
                observable = ObservableSkip(updates, 1).map(OperatorFunction(21, purchaseRequestItem))
            }
            return observable
        } else if (kind == 23) {
            val onOutsideRegion = input as Boolean
            val resolver = secondary as RegionState
            return RegionViewModel.applyOutsideRegion(
                primary as RegionViewModel,
                resolver,
                onOutsideRegion
            )
        }
        val session = input as StripeSession
        val googlePayActivity = primary as StripeGooglePayLauncher
        val intent = Intent(googlePayActivity.context, StripeGooglePayPaymentActivity::class.java)
        val basket = secondary as BasketModel
        intent.putExtra("STRIPE_GOOGLE_PAY_COST", basket.summary.total.cost)
        intent.putExtra("STRIPE_GOOGLE_PAY_CURRENCY_CODE", basket.summary.total.currency.code)
        val settings = googlePayActivity.settings
        val config = settings.googlePay
        val environment = if (config.testMode) {
            GooglePayEnvironment.Test
        } else {
            GooglePayEnvironment.Production
        }
        intent.putExtra("STRIPE_GOOGLE_PAY_ENVIRONMENT", environment)
        intent.putExtra("STRIPE_CLIENT_SECRET", session.clientSecret)
        var countryCode = session.countryCode
        if (countryCode == null) {
            countryCode = settings.googlePay.countryCode
        }
        intent.putExtra("STRIPE_GOOGLE_PAY_COUNTRY_CODE", countryCode)
        intent.putExtra("STRIPE_GOOGLE_PAY_MERCHANT_NAME", settings.googlePay.merchantName)
        return LaunchIntent(intent)
    }

    override fun onResult(state: BarcodeResult) {
        (primary as ScanCallback).onResult(state)
    }

    fun copyValues(): LinkedHashSet<Any?> {
        synchronized(primary!!) {
            return LinkedHashSet((secondary as LinkedHashMap<Any?, Any?>).values)
        }
    }

    fun parseSettingsResponse(response: HttpResponse): JSONObject? {
        val statusCode = response.code
        val logger = CrashLogger.INSTANCE
        logger.debug("Settings response code was: $statusCode")

        var jsonData: JSONObject? = null
        val requestUrl = primary as String

        if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_CREATED && statusCode != HttpURLConnection.HTTP_ACCEPTED && statusCode != HttpURLConnection.HTTP_NOT_AUTHORITATIVE) {
            val failure = "Settings request failed; (status: $statusCode) from $requestUrl"
            if (logger.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", failure, null)
            }
        } else {
            val body = response.body
            try {
                jsonData = JSONObject(body)
            } catch (e: Exception) {
                logger.error(e, "Failed to parse settings JSON from $requestUrl")
                logger.error(null, "Settings response $body")
            }
        }
        return jsonData
    }

    override fun onResultPoints(codes: List<ScanPoint>) {
        for (point in codes) {
            val viewFinderView = (secondary as DecoratedBarcodeView).viewFinder
            viewFinderView.addPossibleResultPoint(point)
        }
        (primary as ScanCallback).onResultPoints(codes)
    }

    @Throws(InitializationException::class)
    fun addCameras(cameraRepository: CameraFactory) {
        synchronized(primary!!) {
            try {
                for (cameraId in LinkedHashSet(cameraRepository.cameraIds as ArrayList<String>)) {
                    CameraLog.debug("CameraRepository", "Added camera: $cameraId")
                    (secondary as LinkedHashMap<Any?, Any?>)[cameraId] = cameraRepository.getCamera(cameraId)
                }
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }
    }

    fun onAnalyticsEvent(id: Int, params: Bundle) {
        val message = String.format(
            Locale.US, "Analytics listener received message. ID: %d, Extras: %s",
            id, params
        )
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }

        val name = params.getString("name")
        if (name != null) {
            var bundle = params.getBundle("params")
            if (bundle == null) {
                bundle = Bundle()
            }

            val b = "clx" == bundle.getString("_o")

            if (b) {
                (primary as EventReceiver?)
            } else {
                (secondary as EventReceiver?)
            }?.onEvent(name, bundle)
        }
    }

    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = secondary as CardView
        throw IllegalStateException("kind 26")
    }

    fun failPendingResults(status: Status, forceFailAll: Boolean) {

        val isFailEnabled: HashMap<BasePendingResult<*>, Boolean>
        synchronized(primary as Map<*, *>) {
            isFailEnabled = HashMap(primary as Map<out BasePendingResult<*>, Boolean>)
        }

        val pendingTasks: HashMap<TaskCompletion, Boolean>
        synchronized(secondary as Map<*, *>) {
            pendingTasks = HashMap(secondary as Map<out TaskCompletion, Boolean>)
        }

        for ((key, value) in isFailEnabled) {
            if (forceFailAll || value) {
                key.forceFailureUnlessReady(status)
            }
        }
        for ((key, value) in pendingTasks) {
            if (forceFailAll || value) {
                val apiException = ApiException(status)
                key.setException(apiException)
            }
        }
    }

    fun interceptResult(
        sessionKey: EvalContext,
        result: com.google.android.gms.internal.measurement.o_2
    ): com.google.android.gms.internal.measurement.o_2 {
        throw IllegalStateException("measurement command registry")
    }

    fun registerHandlers(providerRepairResourcesUpdate: com.google.android.gms.internal.measurement.t_2) {
        throw IllegalStateException("measurement command registry")
    }

    override fun onSuccess(result: Any?) {
        if (kind == 10) {
            val completer = primary as CallbackToFutureAdapter.Completer<Any?>
            try {
                completer.set((secondary as Transform<Any?, Any?>).apply(result))
            } catch (e: Throwable) {
                completer.setException(e)
            }
        } else {
            result as Void?
            (primary as CallbackToFutureAdapter.Completer<Any?>).set(secondary)
        }
    }

    override fun onFailure(e1: Throwable) {
        (primary as CallbackToFutureAdapter.Completer<Any?>).setException(e1)
    }

    override fun toString(): String {
        if (kind != 2) {
            return super.toString()
        }

        val sb = StringBuilder(100)
        sb.append(secondary!!.javaClass.simpleName)
        sb.append('{')
        val providers = primary as ArrayList<String?>
        val providersSize = providers.size
        for (i in 0 until providersSize) {
            sb.append(providers[i])
            if (i < providersSize - 1) {
                sb.append(", ")
            }
        }
        sb.append('}')
        return sb.toString()
    }

    @Throws(DeadObjectException::class)
    override fun run(client: Any?, completion: Any?) {
        val notifier = completion as TaskCompletion
        val locationClient = client as LocationClient
        val fusedLocationProviderClientImpl = primary as LocationApiClient
        val request = secondary as LocationRequest

        val listenerBox = fusedLocationProviderClientImpl.createListenerBox()
        val key = listenerBox.key as ListenerKey
        Objects.requireNonNull(key)

        val supportsNewRegistration = locationClient.hasFeature(LocationFeatures.NEW_REGISTRATION)
        synchronized(locationClient.transports) {
            var previous = locationClient.transports[key] as ListenerTransport?
            val requestHolder: ListenerTransport

            if (previous != null && !supportsNewRegistration) {
                previous.setHolder(listenerBox)

                requestHolder = previous
                previous = null
            } else {
                requestHolder = ListenerTransport(fusedLocationProviderClientImpl)
                locationClient.transports[key] = requestHolder
            }
            if (supportsNewRegistration) {
                val binder: BinderProxy = locationClient.service() as LocationService
                val identityHashCode = System.identityHashCode(key.listener)
                val tag = key.typeName + "@" + identityHashCode
                val registration: zzee = throw IllegalStateException("location registration")
                val callback = StatusCallbackStub(null, notifier, 1)
                val parcel = binder.obtainData()
                ParcelWriter.write(parcel, registration)
                ParcelWriter.write(parcel, request)
                parcel.writeStrongBinder(callback)
                binder.transact(parcel, 88)
            } else {
                val binder: BinderProxy = locationClient.service() as LocationService
                val registration: zzeg = throw IllegalStateException("location registration")
                val forwarder = ResultForwarder(notifier, requestHolder)
                val identityHashCode = System.identityHashCode(key.listener)
                val tag = key.typeName + "@" + identityHashCode
                val update: zzei = throw IllegalStateException("location registration")
                val parcel = binder.obtainData()
                ParcelWriter.write(parcel, update)
                binder.transact(parcel, 59)
            }
        }
    }

    companion object {
        @JvmStatic
        fun addCrashlyticsHeaders(request: HttpGetRequest, provider: SettingsRequest) {
            putHeader(
                request,
                "X-CRASHLYTICS-GOOGLE-APP-ID",
                provider.googleAppId
            )
            putHeader(
                request,
                "X-CRASHLYTICS-API-CLIENT-TYPE",
                "android"
            )
            putHeader(
                request,
                "X-CRASHLYTICS-API-CLIENT-VERSION",
                "19.0.3"
            )
            putHeader(request, "Accept", "application/json")
            putHeader(
                request,
                "X-CRASHLYTICS-DEVICE-MODEL",
                provider.deviceModel
            )
            putHeader(
                request,
                "X-CRASHLYTICS-OS-BUILD-VERSION",
                provider.osBuildVersion
            )
            putHeader(
                request,
                "X-CRASHLYTICS-OS-DISPLAY-VERSION",
                provider.osDisplayVersion
            )
            putHeader(
                request,
                "X-CRASHLYTICS-INSTALLATION-ID",
                (provider.installIdProvider as InstallIdProvider).fetchIds().crashlyticsInstallId
            )
        }

        @JvmStatic
        fun putHeader(request: HttpGetRequest, name: String, value: String?) {
            if (value != null) {
                (request.headers as HashMap<String, String>)[name] = value
            }
        }

        @JvmStatic
        fun buildQueryParams(provider: SettingsRequest): HashMap<String, String?> {
            val hashMap = HashMap<String, String?>()
            hashMap["build_version"] = provider.buildVersion
            hashMap["display_version"] = provider.displayVersion
            hashMap["source"] = provider.source.toString()
            val instanceId = provider.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                hashMap["instance"] = instanceId
            }
            return hashMap
        }
    }
}
