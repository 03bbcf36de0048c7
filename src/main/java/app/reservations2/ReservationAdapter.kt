package app.reservations2

import android.content.Intent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import app.codec.ClockDriftModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayMobilePaymentActivity
import co.zenbevo.android.lib.payment.littlepay.mobile.model.LittlePayMobilePaymentSessionModel
import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletPaymentSessionModel
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.security.impl.ClockDriftManager
import com.nimbusds.jose.Header
import app.payment4.GooglePayPaymentProvider
import helpers.DateTimeUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.Clock
import java.time.ZonedDateTime
import java.util.Optional
import java.util.Collections
import app.payment3.LittlePayMethod
import locations.CustomLocationSource
import passengers.ui.PassengerAdapter
import settings.AppSettings
import settings.SettingsStore
import stops.StopViewHolder
import app.payment.stripe.StripePaymentMethod
import app.util3.FragmentUtils
import wallet.WarningExpand
import tickets.TicketViewHolder
import travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService
import app.reservation.ReservableTripViewHolder
import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconManager
import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconWorker
import com.google.android.gms.internal.measurement.E1_2
import futures.ResultCallback
import geometry.OffsetUtils
import app.util2.PrimitiveSetBuilder
import app.icons2.CompletableIconFetch
import app.icons2.FileDeleter
import app.icons2.IconStoreAction
import wallet.Details
import android.graphics.Point
import android.graphics.Rect
import android.media.MediaCodec
import android.view.MenuItem
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

class ReservationAdapter(
    val kind: Int,
) : Function<Any, Any> {

    var owner: Any? = null

    constructor(kind: Int, owner: Any?) : this(kind) {
        this.owner = owner
    }

    // Critical header params deferral with no deferred params.
    constructor() : this(14) {
        owner = Collections.emptySet<String>()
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
                    val validFrom = location.displayStartDate
                    val source = owner as CustomLocationSource
                    if (validFrom != null && DateTimeUtils.now(source.clock) < validFrom) {
                        false
                    } else {
                        val validTo = location.displayEndDate
                        !(validTo != null && DateTimeUtils.now(source.clock) > validTo)
                    }
                }
            6 -> {
                val service = owner as NornerioLiveMonitoringService
                val stopId = service.startIntent?.getStringExtra("STOP_ID")
                if (stopId != null) {
                    FragmentUtils.queryTimetable(service.settingsStore.value, stopId, null, true)
                } else {
                    Single.never<Any>()
                }
            }
            7 -> {
                val reference = input as ZonedDateTime
                val manager = owner as ClockDriftManager
                val clock = Clock.systemDefaultZone()
                val now = DateTimeUtils.now(clock)
                val store = manager.store as SettingsStore
                val permittedWindbackMins = (store.get() as AppSettings).permittedWindbackMins
                val settings = store.get() as AppSettings
                val permittedWindforwardMinMinutes = settings.permittedWindforwardMins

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
                        .ticket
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
            23 ->
                (owner as ReservableTripViewHolder).reservableTrip
            24 -> {
                (owner as StripePaymentMethod)
                    .transformer
                    .decodeFromString(StripeSession.Companion.serializer(), input as String)
            }

            else -> throw IllegalStateException("kind $kind")
        }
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

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = owner as DrawContext
        val canvas = drawContext.canvas
        val newSize = Size(
            drawContext.size.width - (right + left),
            drawContext.size.height - (bottom + top)
        )
        if (!(newSize.width >= 0.0f) || !(newSize.height >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.size = newSize
        canvas.translate(left, top)
    }

    // Scales around the pivot offset, packed as Compose packs an Offset (x in the high 32 bits).
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (owner as DrawContext).canvas
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits(pivot.toInt())
        canvas.translate(pivotX, pivotY)
        canvas.scale(scaleX, scaleY)
        canvas.translate(-pivotX, -pivotY)
    }

    fun translate(left: Float, top: Float) {
        (owner as DrawContext).canvas.translate(left, top)
    }
}
