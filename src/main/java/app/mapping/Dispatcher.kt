package app.mapping

import app.main.MainViewModel
import app.manage.favourites.FavouriteListItem
import app.manage.favourites.ManageFavouritesViewModel
import app.util3.distanceMeters
import app.viewmodels.MapViewModel
import app.viewmodels.ViewState

import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.GPSLocationModel
import distance.DistanceFormatter

import android.media.Image

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function7

import java.nio.ByteBuffer
import java.time.ZonedDateTime
import java.util.Optional

import app.resource.ValueHolder
import co.zenbevo.android.lib.account_api.PasswordStrength
import co.zenbevo.android.lib.account_api.model.ext.PasswordStrengthResponseModelExt
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import app.debug.AppHelpers
import futures.ResultCallback
import state.Ready
import trips.serialization.TripEvent
import insets.InsetsListener
import androidx.core.view.WindowInsetsCompat
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.widget.EditText
import com.google.android.gms.common.ConnectionResult
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.Pair

class Dispatcher : Function<Any, Any>,
    Function7<Any, Any, Any, Any, Any, Any, Any, Any>, Function3<Any, Any, Any, Any> {
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun apply(o: Any): Any {
        val result = when (kind) {
            // guess: the agency names (code to name) pass on as they are; the repository keeps them.
            4 -> o
            // The alert count for the main screen's badge, read again on every tick: the alerts
            // showing at the view model's clock (started, not ended, not deleted).
            25 -> {
                val viewModel = target as MainViewModel
                val tickSource = viewModel.alertsRepository
                val clock = viewModel.clock
                tickSource.alerts().map { holder: ValueHolder<List<AlertModel>> ->
                    val now = ZonedDateTime.now(clock)
                    Optional.of((holder.value ?: emptyList()).count { alert ->
                        !alert.deleted && !alert.startDate.isAfter(now) && alert.endDate?.isBefore(now) != true
                    })
                }
            }
            else -> throw IllegalStateException("kind $kind")
        }
        return result
    }

    override fun apply(first: Any, second: Any, third: Any): Any {
        val favourites = first as List<FavouriteItemModel>
        val location = second as Optional<GPSLocationModel>?
        val useHybridDistanceUnits = third as Boolean
        val favouriteModels = mutableListOf<FavouriteListItem>()
        for (favouriteItem in favourites) {
            val gpsLocation = location!!.orElse(null)
            val distance = gpsLocation?.let { model ->
                model.distanceMeters(favouriteItem.location)?.let { metres ->
                    DistanceFormatter.formatDistance((target as ManageFavouritesViewModel).analytics, metres, useHybridDistanceUnits)
                }
            }

            favouriteModels.add(FavouriteListItem(favouriteItem, distance))
        }
        return favouriteModels
    }

    fun getPlaneBuffer(): ByteBuffer = (target as Image.Plane).buffer

    fun getPixelStride2(): Int = (target as Image.Plane).pixelStride

    fun getRowStride2(): Int = (target as Image.Plane).rowStride

    /**
     * Kind 7 (MapViewModel): the transit, vehicle, vehicle-route and traffic layer switches, the
     * menu-label switch, the transit filter preferences and the trip plan shown become the map's
     * ViewState. guess: vehicle options show when vehicles are configured on the travel map; the map
     * filters (a row per kind of stop) show when the travel panel's mode filters are configured
     * (`travel_panel_show_mode_filters`, whose kinds `travel_panel_mode_filters` lists), and hide
     * while a trip plan is shown.
     */
    override fun apply(
        transit: Any, vehicles: Any, vehicleRoutes: Any, traffic: Any,
        menuLabels: Any, transitFilters: Any, tripPlan: Any
    ): Any {
        val viewModel = target as MapViewModel
        val tripPlanShown = (tripPlan as Optional<*>).isPresent
        return ViewState(
            showVehicleOptions = viewModel.configProvider.config.travelVehicleDisplayEnabled,
            showMapFilters = viewModel.configProvider.config.travelPanelShowModeFilters && !tripPlanShown,
            vehiclesEnabled = vehicles as Boolean,
            vehicleLabelsEnabled = vehicleRoutes as Boolean,
            transitStopsEnabled = transit as Boolean,
            trafficEnabled = traffic as Boolean,
            transitFilterPreferences = transitFilters as List<*>,
            customLocationFilterPreferences = emptyList<Any>(),
            showMapMenuLabels = menuLabels as Boolean
        )
    }
}
