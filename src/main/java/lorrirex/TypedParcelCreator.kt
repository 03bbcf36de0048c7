package lorrirex

import app.util.InteropUtils

import app.util2.ParcelFieldReader

import android.app.PendingIntent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import android.widget.RemoteViews

import co.zenbevo.android.lib.alerts.models.AlertDisplayModel
import co.zenbevo.android.lib.alerts.models.AlertIconModel
import co.zenbevo.android.lib.alerts.models.AlertListModel
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertPriority
import co.zenbevo.android.lib.alerts.models.AlertType
import co.zenbevo.android.lib.alerts.models.AlertTypeListModel
import co.zenbevo.android.lib.alerts.models.AlertTypeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyAttributionModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyCallingPointModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyDisruptionModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyDisruptionRouteModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeTypeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneySegmentModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioPrioritization
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestNode
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestTime
import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletPaymentSessionModel
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.wallet.zze
import com.google.android.gms.internal.wallet.zzg
import com.google.android.gms.internal.wallet.zzi
import com.google.android.gms.internal.wallet.zzk
import com.google.android.gms.internal.wallet.zzm
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.zzal

import java.time.ZonedDateTime

import kotlin.collections.ArrayList
import kotlinx.parcelize.parcelableCreator

import travel.nornerio.app.activities.reserve.trips.TripDateRange

@Suppress("UNCHECKED_CAST")
class TypedParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            0 -> LittlePayWalletPaymentSessionModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
            1 -> AlertDisplayModel(
                if (parcel.readInt() == 0) null else parcelableCreator<AlertIconModel>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
            2 -> AlertIconModel(
                parcel.readString()!!,
                parcel.readString()
            )
            3 -> AlertListModel(
                readCreatedList(parcel, parcelableCreator<AlertModel>()),
                readParcelableList(parcel, AlertListModel::class.java)
            )
            4 -> AlertModel(
                parcel.readString()!!,
                AlertType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else AlertPriority.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                if (parcel.readInt() != 0) parcelableCreator<AlertDisplayModel>().createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            5 -> AlertTypeListModel(
                readCreatedList(parcel, parcelableCreator<AlertTypeModel>()),
                readParcelableList(parcel, AlertTypeListModel::class.java)
            )
            6 -> AlertTypeModel(
                AlertType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<AlertDisplayModel>().createFromParcel(parcel)
            )
            7 -> { val safeParcel = ParcelFieldReader.readHeader(parcel)
                var bytes: ByteArray? = null
                while (parcel.dataPosition() < safeParcel){
                    val readnext = parcel.readInt()
                    when(readnext and 0xFFFF){
                        2 -> {
                            bytes = ParcelFieldReader.readByteArray(parcel, readnext)
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, readnext)
                        }
                    }
                }
                ParcelFieldReader.finishHeader(parcel, safeParcel)
                zze(bytes)}
            8 -> { val safeParcel = ParcelFieldReader.readHeader(parcel)
                var bytes: ByteArray? = null
                while (parcel.dataPosition() < safeParcel){
                    val readnext = parcel.readInt()
                    when(readnext and 0xFFFF){
                        2 -> {
                            bytes = ParcelFieldReader.readByteArray(parcel, readnext)
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, readnext)
                        }
                    }
                }
                ParcelFieldReader.finishHeader(parcel, safeParcel)
                zzg(bytes)}
            9 -> { val safeParcel = ParcelFieldReader.readHeader(parcel)
                var bytes: ByteArray? = null
                while (parcel.dataPosition() < safeParcel){
                    val readnext = parcel.readInt()
                    when(readnext and 0xFFFF){
                        1 -> {
                            bytes = ParcelFieldReader.readByteArray(parcel, readnext)
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, readnext)
                        }
                    }
                }
                ParcelFieldReader.finishHeader(parcel, safeParcel)
                zzi(bytes)}
            10 -> { val safeParcel = ParcelFieldReader.readHeader(parcel)
                var intent: PendingIntent? = null
                while (parcel.dataPosition() < safeParcel){
                    val readnext = parcel.readInt()
                    when(readnext and 0xFFFF){
                        1 -> {
                            intent = ParcelFieldReader.readParcelable(parcel, readnext, PendingIntent.CREATOR)
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, readnext)
                        }
                    }
                }
                ParcelFieldReader.finishHeader(parcel, safeParcel)
                zzk(intent)}
            11 -> { val safeParcel = ParcelFieldReader.readHeader(parcel)
                var strings: Array<String>? = null
                var ints: IntArray? = null
                var views: RemoteViews? = null
                var bytes: ByteArray? = null
                while (parcel.dataPosition() < safeParcel){
                    val readnext = parcel.readInt()
                    when(readnext and 0xFFFF){
                        1 -> {
                            strings = ParcelFieldReader.readStringArray(parcel, readnext)
                        }
                        2 -> {
                            ints = ParcelFieldReader.readIntArray(parcel, readnext)
                        }
                        3 -> {
                            views = ParcelFieldReader.readParcelable(parcel, readnext, RemoteViews.CREATOR)
                        }
                        4 -> {
                            bytes = ParcelFieldReader.readByteArray(parcel, readnext)
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, readnext)
                        }
                    }
                }
                ParcelFieldReader.finishHeader(parcel, safeParcel)
                val result = zzm()
                result.t = strings
                result.X = ints
                result.Y = views
                result.Z = bytes
                result}
            12 -> TripDateRange(
                (0 until parcel.readInt()).map { parcel.readSerializable() as ZonedDateTime },
                parcel.readSerializable() as ZonedDateTime
            )
            13 -> JourneyAttributionModel(
                parcel.readString()!!,
                parcel.readString()
            )
            14 -> JourneyCallingPointModel(
                parcel.readString()!!,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readParcelable(JourneyCallingPointModel::class.java.classLoader)
            )
            15 -> JourneyDisruptionModel(
                parcel.readString()!!,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readString(),
                if (parcel.readInt() == 0) null else DisruptionSeverity.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else readCreatedList(
                    parcel, JourneyDisruptionRouteModel.CREATOR
                )
            )
            16 -> JourneyDisruptionRouteModel(parcel.readString()!!)
            17 -> JourneyListModel(
                readCreatedList(parcel, JourneyModel.CREATOR),
                parcel.readParcelable<JourneyNodeModel>(
                    JourneyListModel::class.java.classLoader
                )!!,
                parcel.readParcelable<JourneyNodeModel>(JourneyListModel::class.java.classLoader)!!,
                readCreatedList(parcel, JourneyAttributionModel.CREATOR)
            )
            18 -> JourneyModeModel(
                parcel.readString(), parcel.readParcelable(
                    JourneyModeModel::class.java.classLoader
                ), JourneyModeTypeModel.valueOf(parcel.readString()!!), parcel.readInt() != 0
            )
            19 -> JourneyModel(
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                readCreatedList(parcel, parcelableCreator<JourneySegmentModel>())
            )
            20 -> JourneySegmentModel(
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readParcelable<JourneyNodeModel>(JourneySegmentModel::class.java.classLoader)!!,
                parcel.readParcelable<JourneyNodeModel>(JourneySegmentModel::class.java.classLoader)!!,
                JourneyModeModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                readCreatedList(parcel, JourneyDisruptionModel.CREATOR),
                if (parcel.readInt() == 0) null else readParcelableList(parcel, JourneySegmentModel::class.java),
                if (parcel.readInt() == 0) null else readCreatedList(parcel, JourneyCallingPointModel.CREATOR)
            )
            // The library keeps these constructors package-private: its own creator reads the same fields.
            21 -> LastLocationRequest.CREATOR.createFromParcel(parcel)
            22 -> LocationAvailability.CREATOR.createFromParcel(parcel)
            23 -> LocationRequest.CREATOR.createFromParcel(parcel)
            24 -> { val safeParcel = ParcelFieldReader.readHeader(parcel)
                var locations: List<Location> = java.util.Collections.emptyList()
                while (parcel.dataPosition() < safeParcel){
                    val readnext = parcel.readInt()
                    when(readnext and 0xFFFF){
                        1 -> {
                            locations = ParcelFieldReader.createTypedList(parcel, readnext, Location.CREATOR)
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, readnext)
                        }
                    }
                }
                ParcelFieldReader.finishHeader(parcel, safeParcel)
                LocationResult.create(locations)}
            25 -> LocationSettingsRequest.CREATOR.createFromParcel(parcel)
            26 -> { val safeParcel = ParcelFieldReader.readHeader(parcel)
                var status: Status? = null
                var states: LocationSettingsStates? = null
                while (parcel.dataPosition() < safeParcel){
                    val readnext = parcel.readInt()
                    when(readnext and 0xFFFF){
                        1 -> {
                            status = ParcelFieldReader.readParcelable(parcel, readnext, Status.CREATOR)
                        }
                        2 -> {
                            states = ParcelFieldReader.readParcelable(parcel, readnext, LocationSettingsStates.CREATOR)
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, readnext)
                        }
                    }
                }
                ParcelFieldReader.finishHeader(parcel, safeParcel)
                // The served constructor takes a non-null status.
                LocationSettingsResult(status!!,states)}
            27 -> { val safeParcel = ParcelFieldReader.readHeader(parcel)
                var field1 = false
                var field2 = false
                var field3 = false
                var field4 = false
                var field5 = false
                var field6 = false
                while (parcel.dataPosition() < safeParcel){
                    val readnext = parcel.readInt()
                    when(readnext and 0xFFFF){
                        1 -> {
                            field1 = ParcelFieldReader.readBoolean(parcel, readnext)
                        }
                        2 -> {
                            field2 = ParcelFieldReader.readBoolean(parcel, readnext)
                        }
                        3 -> {
                            field3 = ParcelFieldReader.readBoolean(parcel, readnext)
                        }
                        4 -> {
                            field4 = ParcelFieldReader.readBoolean(parcel, readnext)
                        }
                        5 -> {
                            field5 = ParcelFieldReader.readBoolean(parcel, readnext)
                        }
                        6 -> {
                            field6 = ParcelFieldReader.readBoolean(parcel, readnext)
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, readnext)
                        }
                    }
                }
                ParcelFieldReader.finishHeader(parcel, safeParcel)
                LocationSettingsStates(field1,field2,field3,field4,field5,field6)}
            // The library keeps this constructor package-private: its own creator reads the same fields.
            28 -> zzal.CREATOR.createFromParcel(parcel)
            else -> AlvaRioRequest(
                parcelableCreator<AlvaRioRequestNode>().createFromParcel(parcel),
                parcelableCreator<AlvaRioRequestNode>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<AlvaRioRequestTime>().createFromParcel(
                    parcel
                ),
                AlvaRioPrioritization.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!
            )
        } as T
    }

    // Reads a count followed by that many items built by the given creator.
    private fun <E> readCreatedList(parcel: Parcel, creator: Parcelable.Creator<E>): ArrayList<E> {
        val count = parcel.readInt()
        val list = ArrayList<E>(count)
        var index = 0
        while (index != count) {
            index = InteropUtils.addFromCreator(creator, parcel, list, index, 1)
        }
        return list
    }

    // Reads a count followed by that many parcelables loaded with the owner's class loader.
    private fun <E> readParcelableList(parcel: Parcel, owner: Class<*>): ArrayList<E> {
        val count = parcel.readInt()
        val list = ArrayList<E>(count)
        var index = 0
        while (index != count) {
            index = InteropUtils.addParcelable(owner, parcel, list, index, 1)
        }
        return list
    }

    override fun newArray(size: Int): Array<out T> {
        return when (type) {
            0 -> arrayOfNulls<LittlePayWalletPaymentSessionModel>(size)
            1 -> arrayOfNulls<AlertDisplayModel>(size)
            2 -> arrayOfNulls<AlertIconModel>(size)
            3 -> arrayOfNulls<AlertListModel>(size)
            4 -> arrayOfNulls<AlertModel>(size)
            5 -> arrayOfNulls<AlertTypeListModel>(size)
            6 -> arrayOfNulls<AlertTypeModel>(size)
            7 -> arrayOfNulls<zze>(size)
            8 -> arrayOfNulls<zzg>(size)
            9 -> arrayOfNulls<zzi>(size)
            10 -> arrayOfNulls<zzk>(size)
            11 -> arrayOfNulls<zzm>(size)
            12 -> arrayOfNulls<TripDateRange>(size)
            13 -> arrayOfNulls<JourneyAttributionModel>(size)
            14 -> arrayOfNulls<JourneyCallingPointModel>(size)
            15 -> arrayOfNulls<JourneyDisruptionModel>(size)
            16 -> arrayOfNulls<JourneyDisruptionRouteModel>(size)
            17 -> arrayOfNulls<JourneyListModel>(size)
            18 -> arrayOfNulls<JourneyModeModel>(size)
            19 -> arrayOfNulls<JourneyModel>(size)
            20 -> arrayOfNulls<JourneySegmentModel>(size)
            21 -> arrayOfNulls<LastLocationRequest>(size)
            22 -> arrayOfNulls<LocationAvailability>(size)
            23 -> arrayOfNulls<LocationRequest>(size)
            24 -> arrayOfNulls<LocationResult>(size)
            25 -> arrayOfNulls<LocationSettingsRequest>(size)
            26 -> arrayOfNulls<LocationSettingsResult>(size)
            27 -> arrayOfNulls<LocationSettingsStates>(size)
            28 -> arrayOfNulls<zzal>(size)
            else -> arrayOfNulls<AlvaRioRequest>(size)
        } as Array<out T>
    }
}
