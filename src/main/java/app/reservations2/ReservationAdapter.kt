package app.reservations2

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.media.MediaCodec
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Q0_2
import barcodes.BarcodeSource
import callables.FileCallable
import callbacks.CallbackHandler
import com.google.android.gms.common.internal.Preconditions as ArgChecks
import app.codec.ClockDriftModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconManager
import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconWorker
import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayMobilePaymentActivity
import co.zenbevo.android.lib.payment.littlepay.mobile.model.LittlePayMobilePaymentSessionModel
import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletPaymentSessionModel
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.security.impl.ClockDriftManager
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.material.imageview.ShapeableImageView
import com.nimbusds.jose.Header
import futures.ResultCallback
import geometry.OffsetUtils
import geometry.SizeUtils
import app.payment4.GooglePayPaymentProvider
import handlers.CallbackHandler as AgenciesCallbackHandler
import helpers.DateTimeUtils
import androidx.appcompat.widget.PopupMenu
import app.icons2.CompletableIconFetch
import app.icons2.FileDeleter
import app.icons2.IconStoreAction
import images.LoadCallback
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import java.time.Clock
import java.time.ZonedDateTime
import java.util.Optional
import java.io.File
import java.util.Collections
import app.payment3.LittlePayMethod
import locations.CustomLocationSource
import menu.MenuBuilder
import menu.MenuPresenterCallback
import menu.PanelCallback
import menu.SubMenuBuilder
import passengers.ui.PassengerAdapter
import providers.ValueProvider
import requests.TypedRequest
import scanner.BarcodeProcessor
import app.config4.RemoteConfigSettings as AppSettings
import settings.SettingsStore
import snackbar.TransientBar
import states.ErrorState
import stops.StopViewHolder
import app.payment.stripe.StripePaymentMethod
import support.CommonUtils
import app.util3.FragmentUtils
import com.google.android.gms.tasks.Task
import tasks.ContinuationCallback
import ticketdetails.TicketDetailsViewHolder
import wallet.Details
import wallet.WarningExpand
import tickets.TicketViewHolder
import toc.TocOptions
import travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService
import app.reservation.ReservableTripViewHolder
import values.StringHolder
import androidx.work.ListenableWorker

class ReservationAdapter(
    val kind: Int,
) : Function<Any, Any>,
    LoadCallback,
    ResultCallback<Any?>,
    MenuPresenterCallback,
    PanelCallback,
    ContinuationCallback<Any?, Any?>,
    BarcodeSource {

    var owner: Any? = null

    constructor(kind: Int, owner: Any?) : this(kind) {
        this.owner = owner
    }

    constructor(processor: BarcodeProcessor, reserved: Int, reservedExtra: Int) : this(25) {
        owner = processor
    }

    constructor(provider: ValueProvider) : this(28) {
        ArgChecks.checkNotNull(provider)
        owner = provider
    }

    // Critical header params deferral with no deferred params.
    constructor() : this(14) {
        owner = Collections.emptySet<String>()
    }

    constructor(text: String) : this(1) {
        owner = StringHolder(text, 4)
    }

    override fun onFailure(t: Throwable) {
        val handler = owner as CallbackHandler
        if (t is MediaCodec.CodecException) {
            val encoder = handler.encoder as androidx.camera.video.internal.encoder.f_2
            encoder.a(1, t.message, t)
        } else {
            (handler.encoder as androidx.camera.video.internal.encoder.f_2).a(0, t.message, t)
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (owner as androidx.appcompat.widget.l_2).t0
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                val route = input as ReservableRouteModel
                (owner as TripSearchViewModel).repository.getReservableStops(route, route.direction, null)
            }
            2 ->
                // Keeps only the locations whose validity window contains the current time.
                (input as List<*>).filter {
                    val location = it as AgencyCustomLocationModel
                    val validFrom = location.validFrom
                    val source = owner as CustomLocationSource
                    if (validFrom != null && DateTimeUtils.now(source.clock) < validFrom) {
                        false
                    } else {
                        val validTo = location.validTo
                        !(validTo != null && DateTimeUtils.now(source.clock) > validTo)
                    }
                }
            5 -> {
                val optional = input as Optional<*>
                if (optional.isPresent) {
                    val worker = owner as ZenbeVoIconWorker
                    val manager = worker.iconManager as ZenbeVoIconManager
                    val file = optional.get() as File
                    val mapped = SingleFromCallable(FileCallable(9, file)).map(AgenciesCallbackHandler(29, manager))
                    val success = SingleDoOnSuccess(mapped, FileDeleter.INSTANCE)
                    val peek = CompletableFromSingle(success).c(IconStoreAction(manager, 1))
                    val completable = CompletableAndThenCompletable(peek, CompletableIconFetch(worker))
                    val just = Single.just(ListenableWorker.Result.success())
                    SingleDelayWithCompletable(just, completable)
                } else {
                    Single.just(ListenableWorker.Result.success())
                }
            }
            6 -> {
                val service = owner as NornerioLiveMonitoringService
                val stopId = service.intent?.getStringExtra("STOP_ID")
                if (stopId != null) {
                    FragmentUtils.queryTimetable(service.stopsRepository.value, stopId, null, true, 2)
                } else {
                    Single.never<Any>()
                }
            }
            7 -> {
                val reference = input as ZonedDateTime
                val manager = owner as ClockDriftManager
                val clock = Clock.systemDefaultZone()
                val now = DateTimeUtils.now(clock)
                val store = manager.settingsStore as SettingsStore
                val permittedWindbackMins = (store.get() as AppSettings).permittedWindbackMins
                val settings = store.get() as AppSettings
                val permittedWindforwardMinMinutes = settings.permittedWindforwardMinMinutes

                ClockDriftModel(
                    now,
                    reference,
                    permittedWindbackMins,
                    permittedWindforwardMinMinutes
                )
            }
            9 -> {
                (owner as PassengerAdapter)
                    .itemsSubject
                    .elementAtOrError(0)
            }
            10 ->
                (owner as LittlePayMethod).run {
                    Intent(
                        context,
                        LittlePayMobilePaymentActivity::class.java
                    ).apply {
                        (input as LittlePayMobilePaymentSessionModel)
                            .let {
                                putExtra("SESSION_ID", it.sessionId)
                                putExtra("PAYMENT_LINK", it.paymentLink)
                                putExtra("AUTH_TOKEN", it.authToken)
                            }
                    }
                }
            11 -> {
                WarningExpand(
                    (owner as TicketViewHolder)
                        .requireTicket()
                )
            }
            15 ->
                (owner as StopViewHolder)
                    .stopModel
            16 ->
                (owner as GooglePayPaymentProvider)
                    .json
                    .decodeFromString(
                        LittlePayWalletPaymentSessionModel.Companion.serializer(),
                        input as String
                    )
            17 -> {
                Details(
                    (owner as TicketDetailsViewHolder)
                        .requireTicket()
                )
            }
            21 -> {
                val states = input as Map<*, *>
                states[(owner as TypedRequest).getType()] ?: ErrorState(error = NullPointerException())
            }
            22 ->
                Optional.of(ErrorState(error = owner as Throwable))
            23 ->
                (owner as ReservableTripViewHolder).model
            24 -> {
                (owner as StripePaymentMethod)
                    .transformer
                    .decodeFromString(StripeSession.Companion.serializer(), input as String)
            }

            else ->
                (owner as TocOptions)
                    .list[input as Int]
        }
    }

    override fun onLoaded() {
        val view = owner as ShapeableImageView
        val builder = view.shapeAppearanceModel.toBuilder()
        builder.setAllCornerSizes(0.0f)
        view.shapeAppearanceModel = builder.build()
    }

    // Passes when every critical param is either processed ("b64") or deferred.
    fun headerPasses(header: Header): Boolean {
        val criticalParams = header.criticalParams ?: return true
        for (param in criticalParams) {
            if (Collections.singleton("b64").contains(param) ||
                Collections.unmodifiableSet(owner as Set<*>).contains(param)
            ) {
                continue
            }
            return false
        }
        return true
    }

    override fun getBoundingBox(): Rect? {
        val barcode = owner as zzu
        if (barcode.t0 != null) {
            var index = 0
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            while (true) {
                val points = barcode.t0
                if (index >= points.size) {
                    return Rect(left, top, right, bottom)
                }
                val point = points[index]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
                index++
            }
        }
        return null
    }

    override fun getRawValue(): String? {
        return (owner as zzu).X
    }

    override fun getValueType(): Int {
        return (owner as zzu).Z
    }

    override fun getCornerPoints(): Array<Point>? {
        return (owner as zzu).t0
    }

    override fun getFormat(): Int {
        return (owner as zzu).t
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val presenter = owner as androidx.appcompat.widget.l_2
        if (subMenu === presenter.Y) {
            return false
        }
        presenter.N0 = (subMenu as SubMenuBuilder).item.id
        val callback = presenter.t0
        return callback?.onOpenSubMenu(subMenu) ?: false
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener = (owner as PopupMenu).menuItemClickListener as Q0_2?
        if (listener != null) {
            return listener.onMenuItemClick(item)
        }
        return false
    }

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = owner as E1_2
        val canvas = drawContext.s()
        val newSize = CommonUtils.packSize(
            SizeUtils.width(drawContext.v()) - (right + left),
            SizeUtils.height(drawContext.v()) - (bottom + top)
        )
        if (!(SizeUtils.width(newSize) >= 0.0f) || !(SizeUtils.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.G(newSize)
        canvas.translate(left, top)
    }

    fun onDismiss(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (owner as TransientBar).dispatchDismiss(0)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

    // Scales around the packed pivot offset.
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (owner as E1_2).s()
        canvas.translate(OffsetUtils.x(pivot), OffsetUtils.y(pivot))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-OffsetUtils.x(pivot), -OffsetUtils.y(pivot))
    }

    fun translate(left: Float, top: Float) {
        (owner as E1_2).s().translate(left, top)
    }

    override fun onSuccess(result: Any?) {}

    override fun then(result: Any?): Task<Any?> {
        val list = result as List<*>
        return CommonUtils.taskOf(list)
    }
}
