package app.compat

import app.accessibility.ViewCommand
import app.accountapi.AccountApiClient
import app.actionbar.ToolbarActionHost
import app.analytics.MeasurementEventListener
import app.animation.AnimationValues
import app.animation.FloatSpec
import app.animation.SpecProvider
import app.animation.SpringFloatSpec
import app.animation.VectorSpec
import app.auth.AuthError
import app.auth.AuthManager
import app.auth.LicenseResourcesLoader
import app.auth.TokenState
import app.delegates.SharedDelegate
import app.dispatch10.CancelHandler
import app.dispatch10.CompleteHandler
import app.dispatch10.FailureHandler
import app.dispatch10.SuccessHandler
import app.dispatch10.TaskDispatcher
import app.dispatch10.TaskSource
import app.ghost.GhostViewHandle
import app.insets.InsetsControllerHandle
import app.lazylist.ItemInfo
import app.legacyinsets.LegacyInsetsController
import licenses.LicenseListAdapter
import app.logging2.LogMessage
import app.logging2.Logger2
import app.mappers.TaggedMapper
import app.measurement.ActiveState
import app.measurement.AppState
import app.measurement.InactiveState
import app.menu.CascadingMenu
import app.menu.CascadingMenuEntry
import app.menu.MenuEntryItem
import app.menu.MenuModel
import app.password.PasswordStrengthViewModel
import app.password.StrengthFunctions
import app.remote.RemoteCall
import app.resource.ValueHolder
import app.runnables.TaggedRunnable
import app.scion.ConsentCodes
import app.scion.ErrorEventSink
import app.scion.EventRecorder
import app.scion.NetworkResultCallback
import app.scion.ScionComponent
import app.springs.UniformSpecProvider
import app.stacks.StackTraces
import app.stopcalls.FavouritesViewModel
import app.stopcalls.StopCallsRequestMapper
import app.util2.DateTimeUtils
import app.util2.ResourceStateUtil
import app.util2.withData
import app.util2.RxIntervals
import app.util3.ArrayCopies
import app.util3.ClassResolver
import app.wallet.PaymentDataCallback
import app.wallet.ParcelWriter
import app.wallet.WalletClient
import app.wallet.WalletService
import app.wots.WotsParams

import android.content.Context
import android.content.res.Resources
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.ListView

import androidx.appcompat.widget.MenuItemHoverListener
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.lazy.LazyListState
import app.scion.EventHost
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentDataRequest

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.single.SingleNever
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.lang.reflect.Method
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import co.zenbevo.android.lib.account_api.impl.AccountServiceImpl
import co.zenbevo.android.lib.account_api.model.ext.PasswordStrengthRequestModelExt
import co.zenbevo.android.lib.account_api.model.ext.PasswordStrengthResponseModelExt
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.networking.error.ErrorChecks
import co.zenbevo.android.lib.ticketer.impl.TicketerImpl
import co.zenbevo.android.lib.transit_api.model.StopCallModel

import java.time.ZonedDateTime
import java.util.Optional

import kotlin.NoWhenBranchMatchedException

import travel.ticketless.app.activities.stopCalls.StopCallsContract

class TaggedDelegate @JvmOverloads constructor(
    val kind: Int,
    var delegate: Any? = null,
) : Function<Any, Any>,
    MenuItemHoverListener,
    ReadyCheck,
    ErrorEventSink,
    NetworkResultCallback,
    SpecProvider,
    VectorSpec,
    GhostViewHandle,
    CompleteHandler,
    Toolbar.OnMenuItemClickListener,
    SuccessHandler,
    FailureHandler,
    CancelHandler,
    RemoteCall,
    ViewCommand {

    override fun apply(value: Any): Any {
        return when (kind) {

            /* ticket session: emit the state now, then on every interval tick */
            0 -> {
                val sessionState = value as ValueHolder<*>
                val ticketer = delegate as TicketerImpl

                val repeatIntervalInSeconds = 10L

                // Align the first tick with the remaining seconds until expiry, measured against server time
                val ticks = RxIntervals.interval(
                    repeatIntervalInSeconds -
                        (DateTimeUtils.toZonedDateTime(ticketer.expiry).toEpochSecond() -
                            (ticketer.serverTime.value as ZonedDateTime).toEpochSecond()) % repeatIntervalInSeconds,
                    10L,
                    TimeUnit.SECONDS
                ).map(OperatorListAction(sessionState, 0))

                Observable.concat(
                    Observable.just(sessionState),
                    ticks
                )
            }

            /* favourites refresh */
            2 -> {
                when (value as Boolean) {
                    true -> {
                        val viewModel = delegate as FavouritesViewModel
                        viewModel.loadingSubject.distinctUntilChanged()
                            .switchMap(StopCallsRequestMapper(viewModel, 0) as Function<Boolean, Observable<Any>>)
                    }
                    false -> Observable.just(Unit)
                }
            }

            /* stop calls: mark every call up to the last one already passed */
            3 -> {
                val time = value as ZonedDateTime
                val stopCalls = delegate as ValueHolder<*>
                val list = stopCalls.get() as List<StopCallModel>?
                var dueTimeIndex = -1
                list?.listIterator(list.size)?.run {
                    while (hasPrevious()) {
                        previous().let {
                            if (it.isRealtime && it.actualTime?.isBefore(time) == true) {
                                dueTimeIndex = nextIndex()
                                return@run
                            }
                        }
                    }
                }
                ResourceStateUtil.withData(
                    stopCalls,
                    (stopCalls.get() as List<StopCallModel>?)?.mapIndexed { i, call ->
                        StopCallsContract.StopCallItem(
                            call,
                            dueTimeIndex >= 0 && i <= dueTimeIndex
                        )
                    }
                )
            }

            /* token refresh failure */
            7 -> {
                val error = value as Throwable
                if (ErrorChecks.isUnauthorized(error)) {
                    val callerClass = ClassResolver.resolve(delegate as AuthManager)
                    val level = LogLevel.WARNING

                    if (Logger2.isEnabled(level)) {
                        val elements = StackTraces.capture("stackTrace")
                        val element: StackTraceElement? = if (elements.isEmpty()) {
                            null
                        } else if (elements.size <= 4) {
                            elements[elements.size - 1]
                        } else {
                            elements[4]
                        }
                        val message = "Token refresh failed: Unauthorized"
                        Logger2.log(
                            LogMessage(
                                message,
                                level,
                                Date(),
                                Thread.currentThread().id,
                                Thread.currentThread().name,
                                null,
                                null,
                                callerClass,
                                element?.methodName ?: "n/a",
                                element?.lineNumber ?: -1
                            )
                        )
                    }

                    Single.just(TokenState(TokenModel.EMPTY))
                } else {
                    Single.just(AuthError(error))
                }
            }

            /* password strength check */
            16 -> {
                val optionalPassword = value as Optional<*>
                val present = optionalPassword.isPresent
                if (present) {
                    val accountService = (delegate as PasswordStrengthViewModel).accountService
                    val password = optionalPassword.get() as String
                    val client = (accountService as AccountServiceImpl).client as AccountApiClient
                    val request = PasswordStrengthRequestModelExt(password)
                    val response: Single<PasswordStrengthResponseModelExt> = client.service.checkPasswordStrength(request)
                    val io = Schedulers.io()
                    val mapped = response.subscribeOn(io).observeOn(io)
                        .map(TaggedMapper(28, client))
                        .map(StrengthFunctions.MAP_RESULT)
                    SingleResumeNext(mapped, StrengthFunctions.RESUME_ON_ERROR)
                } else {
                    Single.never<Any>()
                }
            }

            /* vehicle display polling while the app state is active */
            else -> {
                val state = value as AppState
                when (state) {
                    is ActiveState -> {
                        val model = delegate as VehicleDisplayListModel

                        if (model.vehicles.isNotEmpty()) {
                            RxIntervals.interval(0L, 5L, TimeUnit.SECONDS)
                                .map(TaskDispatcher(2, model))
                        } else {
                            Observable.just(model)
                        }
                    }

                    is InactiveState -> {
                        Observable.never<Any>()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    override fun isReady(): Boolean {
        delegate as SharedDelegate
        return false
    }

    override fun signal() {
        (delegate as CountDownLatch).countDown()
    }

    override fun logErrorEvent(appId: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val recorder = delegate as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun reportFailure(source: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>?>?) {
        (delegate as NetworkResultCallback).reportFailure(source, status, error, body, headers)
    }

    override fun performPrevious(view: View) = true.also {
        val previousItem = (view as ViewPager2).currentItem - 1
        val pager = (delegate as SharedDelegate).target as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(previousItem, true)
        }
    }

    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntryItem) {
        val popup = delegate as CascadingMenu

        popup.handler.removeCallbacksAndMessages(null)

        val showing = popup.showingMenus
        val size = showing.size

        val index = (0 until size).firstNotNullOfOrNull {
            if (menu === (showing[it] as CascadingMenuEntry).menu) it else null
        } ?: -1

        if (index == -1) return

        val next = showing.getOrNull(index + 1) as CascadingMenuEntry?

        val runnable = TaggedRunnable(this, next, item, menu, 10)

        val millis = SystemClock.uptimeMillis() + 200L

        popup.handler.postAtTime(runnable, menu, millis)
    }

    companion object {
        @JvmStatic
        fun fromText(code: String?): TaggedDelegate {
            val initial = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentCodes.fromCode(code[0])
            } else {
                ConsentCodes.UNINITIALIZED
            }

            return TaggedDelegate(8, initial)
        }

        @JvmField
        var ghostViewClass: Class<*>? = null

        @JvmField
        var ghostViewClassLoaded = false

        @JvmField
        var addGhostMethod: Method? = null

        @JvmField
        var addGhostMethodLoaded = false

        @JvmField
        var removeGhostMethod: Method? = null

        @JvmField
        var removeGhostMethodLoaded = false

        @JvmStatic
        fun loadGhostViewClass() {
            if (!ghostViewClassLoaded) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewClassLoaded = true
            }
        }
    }

    constructor(params: WotsParams?, publicKey: Array<ByteArray?>) : this(21) {
        if (params == null) {
            throw NullPointerException("params == null")
        }
        for (i in publicKey.indices) {
            if (publicKey[i] == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.len) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (i in publicKey.indices) {
            if (publicKey[i]!!.size != params.digestSize) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        delegate = ArrayCopies.deepCopy(publicKey)
    }

    override fun onAttach(view: View, group: ViewGroup) { }

    constructor() : this(24, CountDownLatch(1))

    override fun onFailure(error: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    constructor(view: View) : this(20, if (Build.VERSION.SDK_INT >= 30) {
        InsetsControllerHandle(27, view).apply { hostView = view }
    } else {
        LegacyInsetsController(27, view)
    })

    override fun onItemHoverExit(menu: MenuModel, item: MenuEntryItem) {
        (delegate as CascadingMenu).handler.removeCallbacksAndMessages(menu)
    }

    constructor(controller: WindowInsetsController) : this(20, InsetsControllerHandle(27, null).apply { insetsController = controller })

    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(19, GestureDetector(context, listener, null))

    constructor(dampingRatio: Float, stiffness: Float, vector: AnimationValues?) : this(
        13,
        SharedDelegate(
            if (vector != null) TaggedDelegate(vector, dampingRatio, stiffness) else UniformSpecProvider(dampingRatio, stiffness)
        )
    )

    // One spring spec per vector dimension
    constructor(vector: AnimationValues, dampingRatio: Float, stiffness: Float) : this(
        12,
        (0 until vector.size).mapTo(ArrayList()) { SpringFloatSpec(dampingRatio, stiffness, vector.get(it)) }
    )

    override fun onComplete(task: Task<*>) {
        val licensesActivity = delegate as OssLicensesMenuActivity
        val packageName = licensesActivity.packageName
        if (licensesActivity.isDestroyed || licensesActivity.isFinishing) return
        licensesActivity.resourcesHolder = LicenseResourcesLoader.load(licensesActivity, if (task.isSuccessful) task.result as String else packageName)
        val layoutInflater = licensesActivity.layoutInflater
        val layoutHolder = licensesActivity.resourcesHolder
        val resources = layoutHolder.first as Resources
        licensesActivity.setContentView(
            layoutInflater.inflate(
                resources.getXml(
                    resources.getIdentifier(
                        "libraries_social_licenses_license_menu_activity",
                        "layout",
                        layoutHolder.second as String
                    )
                ),
                null,
                false
            ),
        )
        val listHolder = licensesActivity.resourcesHolder
        licensesActivity.listView = licensesActivity.findViewById<ListView>(
            (listHolder.first as Resources).getIdentifier("license_list", "id", listHolder.second as String)
        )
        val adapter = LicenseListAdapter(licensesActivity, licensesActivity)
        licensesActivity.adapter = adapter
        licensesActivity.listView.adapter = adapter
        licensesActivity.listView.onItemClickListener = LicenseItemClick(2, this)
    }

    override fun onMenuItemClick(item: MenuItem) = (delegate as ToolbarActionHost).windowCallback.onMenuItemSelected(0, item)

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    fun computeOffset(itemIndex: Int, scrollOffset: Int): Float {
        val lazyListState = delegate as LazyListState
        val layoutState = lazyListState.layoutInfo
        val items = layoutState.visibleItemsInfo
        var totalSize = 0
        for (i in 0 until items.size) {
            totalSize += (items[i] as ItemInfo).size
        }
        val averageItemSize = totalSize / items.size + layoutState.mainAxisItemSpacing

        val itemsToScroll = itemIndex - lazyListState.firstVisibleItemIndex
        val clampedOffset = Math.min(Math.abs(scrollOffset), averageItemSize)

        return (averageItemSize * itemsToScroll).toFloat() +
            (if (scrollOffset < 0) clampedOffset * -1 else clampedOffset) -
            lazyListState.firstVisibleItemScrollOffset
    }

    fun findItemOffset(index: Int): Int {
        val lazyListState = delegate as LazyListState
        val layoutState = lazyListState.layoutInfo
        val items = layoutState.visibleItemsInfo

        return (items.find { (it as ItemInfo).index == index } as ItemInfo?)?.offset ?: 0
    }

    override fun combine(initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues {
        return (delegate as SharedDelegate).combine(initialValue, targetValue, initialVelocity)
    }

    override fun get(index: Int): FloatSpec {
        return (delegate as ArrayList<*>)[index] as SpringFloatSpec
    }

    override fun interpolateWith(playTime: Long, initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues {
        return (delegate as SharedDelegate).interpolateWith(playTime, initialValue, targetValue, initialVelocity)
    }

    override fun interpolateFrom(playTime: Long, initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues {
        return (delegate as SharedDelegate).interpolateFrom(playTime, initialValue, targetValue, initialVelocity)
    }

    override fun measureDuration(initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): Long {
        return (delegate as SharedDelegate).measureDuration(initialValue, targetValue, initialVelocity)
    }

    override fun setVisibility(visibility: Int) {
        (delegate as View).visibility = visibility
    }

    override fun requestPaymentData(client: Any?, completion: Any?) {
        val walletClient = client as WalletClient
        val taskSource = completion as TaskSource
        val paymentDataRequest = delegate as PaymentDataRequest
        val bundle = walletClient.createBundle()
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val callback = PaymentDataCallback(1, taskSource)
        try {
            val serviceImpl = walletClient.getService() as WalletService
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(serviceImpl.descriptor)
            ParcelWriter.writeTyped(parcel, paymentDataRequest)
            ParcelWriter.writeTyped(parcel, bundle)
            parcel.writeStrongBinder(callback)
            try {
                serviceImpl.remote.transact(19, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e)
            callback.onResult(Status.RESULT_INTERNAL_ERROR, null)
        }
    }

    fun registerEventListener(listener: MeasurementEventListener) {
        val eventHost = delegate as EventHost
        val registeredListener = synchronized(eventHost.listeners) {
            for (i in 0 until eventHost.listeners.size) {
                if (listener == (eventHost.listeners[i] as Pair<*, *>).first) {
                    Log.w(eventHost.tag, "OnEventListener already registered.")
                    return
                }
            }
            val created = EventHost.Wrapper(listener)
            eventHost.listeners.add(Pair(listener, created))
            created
        }
        val service = eventHost.service
        if (service != null) {
            try {
                service.registerOnMeasurementEventListener(registeredListener)
                return
            } catch (th: RemoteException) {
                Log.w(eventHost.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (th: BadParcelableException) {
                Log.w(eventHost.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (th: IllegalArgumentException) {
                Log.w(eventHost.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (th: IllegalStateException) {
                Log.w(eventHost.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (th: NetworkOnMainThreadException) {
                Log.w(eventHost.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (th: NullPointerException) {
                Log.w(eventHost.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (th: SecurityException) {
                Log.w(eventHost.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (th: UnsupportedOperationException) {
                Log.w(eventHost.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        eventHost.execute(EventHost.Task(eventHost, registeredListener, 2))
    }

    fun logEvent(level: zzs, message: String?, args: List<Any?>, fromService: Boolean, internal: Boolean) {

        when (level) {
            zzs.zzc ->
            when (args.size) {
                1 -> (delegate as ScionComponent).logger().info.log(args[0], message)
                2 -> (delegate as ScionComponent).logger().info.log(args[0], args[1], message)
                3 -> (delegate as ScionComponent).logger().info.log(message, args[0], args[1], args[2])
                else -> (delegate as ScionComponent).logger().info.log(message)
            }

            zzs.zzb -> {
                val channel = if (fromService) (delegate as ScionComponent).logger().serviceError
                else if (!internal) (delegate as ScionComponent).logger().error
                else (delegate as ScionComponent).logger().internalError

                when (args.size) {
                    1 -> channel.log(args[0], message)
                    2 -> channel.log(args[0], args[1], message)
                    3 -> channel.log(message, args[0], args[1], args[2])
                    else -> channel.log(message)
                }
            }

            zzs.zze -> {
                val channel = if (fromService) (delegate as ScionComponent).logger().serviceWarning
                else if (!internal) (delegate as ScionComponent).logger().warning
                else (delegate as ScionComponent).logger().internalWarning

                when (args.size) {
                    1 -> channel.log(args[0], message)
                    2 -> channel.log(args[0], args[1], message)
                    3 -> channel.log(message, args[0], args[1], args[2])
                    else -> channel.log(message)
                }
            }

            zzs.zza -> {
                when (args.size) {
                    1 -> (delegate as ScionComponent).logger().debug.log(args[0], message)
                    2 -> (delegate as ScionComponent).logger().debug.log(args[0], args[1], message)
                    3 -> (delegate as ScionComponent).logger().debug.log(message, args[0], args[1], args[2])
                    else -> (delegate as ScionComponent).logger().debug.log(message)
                }
            }

            else -> {
                when (args.size) {
                    1 -> (delegate as ScionComponent).logger().verbose.log(args[0], message)
                    2 -> (delegate as ScionComponent).logger().verbose.log(args[0], args[1], message)
                    3 -> (delegate as ScionComponent).logger().verbose.log(message, args[0], args[1], args[2])
                    else -> (delegate as ScionComponent).logger().verbose.log(message)
                }
            }
        }
    }

}
