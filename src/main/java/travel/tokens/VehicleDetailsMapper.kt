/*
 * Builds the vehicle details screen state, or, through the one-argument apply, tags an Intent with
 * a token type. What source must be depends on which apply is called. The two-argument form joins
 * an optional live Vehicle with a Resource of VehicleDetailsModel. The vehicle gives the real-time
 * part with colours and a staleness flag. The resource gives the registration, a recoloured SVG
 * icon and the ticket, payment, accessibility and feature sections, each dropped to null when it
 * says nothing. All of it goes into a ViewState.
 */
package travel.tokens

import android.content.Intent
import app.resource.LoadingState
import app.resource.Resource
import app.util2.DateTimeUtils
import app.util2.ResourceStateUtil.exceptionOf
import app.util3.ColorUtils
import app.util3.putTokenType
import app.vehicle2.VehicleDetails
import app.vehicle2.VehicleDetailsViewModel
import app.vehicle2.VehicleRealTime
import app.vehicle2.ViewState
import co.zenbevo.android.lib.dvd.model.VehicleDetailsAccessibilityDoorsType
import co.zenbevo.android.lib.dvd.model.VehicleDetailsCashPaymentType
import co.zenbevo.android.lib.dvd.model.VehicleDetailsFeaturesEngineType
import co.zenbevo.android.lib.dvd.model.VehicleDetailsModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsVehicleSubTypeModel
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.time.temporal.ChronoUnit
import java.util.Optional
import nornerio.ContactlessTokenHandler
import travel.nornerio.app.R
import vehicles.Vehicle
import app.util2.ResourceStateUtil

internal class VehicleDetailsMapper(private val source: kotlin.Any) : Function<kotlin.Any, kotlin.Any>,
    BiFunction<kotlin.Any, kotlin.Any, kotlin.Any> {

    /**
     * Here source must be a ContactlessTokenHandler. The same Intent object is returned after
     * tagging.
     */
    override fun apply(value: kotlin.Any): kotlin.Any {
        (value as Intent).putTokenType((source as ContactlessTokenHandler).getTokenType())
        return value
    }

    /**
     * Here source must be a VehicleDetailsViewModel, t1 an Optional<Vehicle> and t2 a Resource, in
     * that order.
     */
    override fun apply(t1: kotlin.Any, t2: kotlin.Any): kotlin.Any {
        val vehicle = t1 as Optional<Vehicle>
        val realTimeState = t2 as Resource<*>
        // busy reflects only the LoadingState case. Details and error are still read from the same
        // resource whatever its state.
        val busy = realTimeState is LoadingState
        val vehicle2 = vehicle.orElse(null)
        val source2 = source as VehicleDetailsViewModel
        val realTime = if (vehicle2 != null) {
            val resolveColorOrDefault = ColorUtils.resolveColorOrDefault(source2.context, vehicle2.primaryColorHex, true)
            // Staleness example: with a 60000 ms threshold, an update at time T turns stale once
            // now passes T + 60 s. At exactly T + 60 s, isBefore is false, so it still counts as
            // fresh.
            VehicleRealTime(
                vehicle2.routeName,
                resolveColorOrDefault,
                ColorUtils.resolveColorInt(source2.context, vehicle2.secondaryColorHex, vehicle2.primaryColorHex),
                vehicle2.destination,
                vehicle2.occupancy,
                // Stale once the last update is older than the configured threshold
                vehicle2.timestamp.plus(source2.repository.config.vehicleStaleTimeMs, ChronoUnit.MILLIS)
                    .isBefore(DateTimeUtils.now(source2.clock))
            )
        } else {
            // Without a vehicle there is no real-time part, but details can still be built from
            // the resource.
            null
        }
        // If the resource holds no model, details stay null. A non-null value of another type
        // throws ClassCastException.
        val details = (realTimeState.get() as VehicleDetailsModel?)?.let { vehicleDetails ->
            val vehicleReg = vehicleDetails.vehicleReg.takeIf { !it.isNullOrBlank() }
            // A blank registration has already become null. Every subtype maps to a raw SVG except
            // Unknown, which gives no icon, and a new subtype will not compile here until it is
            // mapped.
            val number = when (vehicleDetails.vehicleSubType) {
                VehicleDetailsVehicleSubTypeModel.Scooter -> R.raw.bus_scooter
                VehicleDetailsVehicleSubTypeModel.Artic -> R.raw.bus_artic
                VehicleDetailsVehicleSubTypeModel.Bendy -> R.raw.bus_bendy
                VehicleDetailsVehicleSubTypeModel.MiniBus -> R.raw.train_mini_bus
                VehicleDetailsVehicleSubTypeModel.StandardBus -> R.raw.train_bus
                VehicleDetailsVehicleSubTypeModel.DoubleDeck -> R.raw.train_double_deck
                VehicleDetailsVehicleSubTypeModel.RegTram -> R.raw.train_tram
                VehicleDetailsVehicleSubTypeModel.DoubleDeckTram -> R.raw.train_double_deck_tram
                VehicleDetailsVehicleSubTypeModel.Unknown -> null
            }
            val icon = number?.let {
                // use closes the reader even when reading fails, and the whole SVG is held as one
                // string.
                val svg = source2.context.resources.openRawResource(it).bufferedReader().use { reader -> reader.readText() }
                // A missing colour falls back to a colour resource. The 0xFFFFFF mask drops alpha
                // so the format gives six hex digits, for example 0xFF1A2B3C becomes #1A2B3C.
                val primaryColor = vehicleDetails.primaryColorHexCode
                    ?: String.format("#%06X", 0xFFFFFF and source2.context.getColor(R.color.LobsterVehiclesDefaultPrimary))
                val secondaryColor = vehicleDetails.secondaryColorHexCode
                    ?: String.format("#%06X", 0xFFFFFF and source2.context.getColor(R.color.LobsterVehiclesDefaultSecondary))
                // The strings are compared exactly, so #ffffff and #FFFFFF count as different and
                // give a black stroke.
                val strokeColor = if (primaryColor == secondaryColor) primaryColor else "black"
                svg
                    .replace("|primary|", primaryColor)
                    .replace("|secondary|", secondaryColor)
                    .replace("|stroke|", strokeColor)
                    .toByteArray(Charsets.UTF_8)
            }
            // Each section survives only when at least one field carries information, so all-false
            // flags give null.
            val ticketTypes = vehicleDetails.ticketTypes.takeIf { ticketTypes -> ticketTypes.mobile || ticketTypes.smartcard || ticketTypes.onboard }
            // Cash counts as known for any value other than Unknown.
            val paymentMethods = vehicleDetails.paymentMethods.takeIf { paymentMethods -> paymentMethods.mobile || paymentMethods.contactless || paymentMethods.cash != VehicleDetailsCashPaymentType.Unknown }
            // A wheelchair space count above 0 alone keeps the section, for example all flags
            // false with 2 spaces.
            val accessibility = vehicleDetails.accessibility.takeIf { accessibility -> accessibility.lowFloor || accessibility.wheelchairAccessible || accessibility.prioritySeating || accessibility.audioAnnouncements || accessibility.visualAnnouncements || accessibility.wheelchairSpaces > 0 || accessibility.rampType != VehicleDetailsAccessibilityDoorsType.Unknown }
            val features = vehicleDetails.features.takeIf { features -> features.wifi || features.usbCharging || features.engineType != VehicleDetailsFeaturesEngineType.Unknown }
            VehicleDetails(vehicleReg, icon, ticketTypes, paymentMethods, accessibility, features)
        }
        // busy, the real-time part, the details and the error are worked out independently, so any
        // mix of them can be present.
        return ViewState(busy, realTime, details, realTimeState.exceptionOf())
    }
}
