/*
 * Rebuilds reservation API models from a Parcel through one Parcelable.Creator, whose integer kind
 * selects the model type. Kinds 0 to 16 each map to one type, and any other value falls through to
 * ReservationStopModel. createFromParcel reads fields in a fixed positional order, so that order
 * must match the order in which each model was written. Nested models are read inline through
 * their own CREATOR or a parcelize-generated creator, and lists go through readParcelableList,
 * which expects an int count followed by that many items. newArray builds a null-filled array of
 * the same concrete type, so array reads get the right element type.
 */
package app.reservations.codec

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStatusModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripReservationListRequest
import co.zenbevo.android.lib.reservations_api.model.ReservableTripReservationRequest
import co.zenbevo.android.lib.reservations_api.model.ReservableTripSelectionRequest
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerTypeModel
import co.zenbevo.android.lib.reservations_api.model.ReservationRequest
import co.zenbevo.android.lib.reservations_api.model.ReservationStatusModel
import co.zenbevo.android.lib.reservations_api.model.ReservationStopModel
import java.time.LocalDate
import java.time.ZonedDateTime

// Shared creator for the reservation models; kind selects which model type is read.
class ReservationParcelCreator<T>(@JvmField val kind: Int): Parcelable.Creator<T> {
    /**
     * Each branch creates an array of the concrete model type, and only then does the unchecked
     * cast to Array<T?> happen. Because of erasure the cast is not checked at runtime, so the kind
     * given to the constructor has to agree with the T the creator is used as. For example, kind
     * 13 with size 3 yields a ReservationPassengerModel array holding three nulls.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<ReservableRouteListModel>(size)
        1 -> arrayOfNulls<ReservableRouteModel>(size)
        2 -> arrayOfNulls<ReservableStatusModel>(size)
        3 -> arrayOfNulls<ReservableStopListModel>(size)
        4 -> arrayOfNulls<ReservableStopModel>(size)
        5 -> arrayOfNulls<ReservableTripListModel>(size)
        6 -> arrayOfNulls<ReservableTripModel>(size)
        7 -> arrayOfNulls<ReservableTripReservationListRequest>(size)
        8 -> arrayOfNulls<ReservableTripReservationRequest>(size)
        9 -> arrayOfNulls<ReservableTripSelectionRequest>(size)
        10 -> arrayOfNulls<ReservationDirectionModel>(size)
        11 -> arrayOfNulls<ReservationListModel>(size)
        12 -> arrayOfNulls<ReservationModel>(size)
        13 -> arrayOfNulls<ReservationPassengerModel>(size)
        14 -> arrayOfNulls<ReservationPassengerTypeModel>(size)
        15 -> arrayOfNulls<ReservationRequest>(size)
        16 -> arrayOfNulls<ReservationStatusModel>(size)
        else -> arrayOfNulls<ReservationStopModel>(size)
    } as Array<T?>

    /**
     * Every readString, readInt, readSerializable or nested createFromParcel consumes the next
     * value in the parcel, so argument order here is the wire order. A readString followed by !!
     * marks a field that must have been written non-null and throws NullPointerException when it
     * reads null, while a bare readString passes null through.
     */
    override fun createFromParcel(parcel: Parcel): T = when(kind) {
        0 -> ReservableRouteListModel(readParcelableList(parcel, ReservableRouteModel.CREATOR))
        // Seven values in this order: four strings, then the direction enum nested inline, then
        // two more strings.
        1 -> ReservableRouteModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ReservationDirectionModel.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Enum models are stored by constant name, and valueOf throws IllegalArgumentException
        // when the stored name matches no constant.
        2 -> ReservableStatusModel.valueOf(parcel.readString()!!)
        3 -> ReservableStopListModel(readParcelableList(parcel, ReservableStopModel.CREATOR))
        // The final field is a boolean stored as an int, so 0 reads as false and any other value,
        // such as 1 or -1, reads as true.
        4 -> ReservableStopModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )
        5 -> ReservableTripListModel(readParcelableList(parcel, ReservableTripModel.CREATOR))
        // One stop creator reads two stop models back to back. After them come two ZonedDateTime
        // values stored through Java serialization, then two ints, then the status enum.
        6 -> {
            val stopCreator = ReservableStopModel.CREATOR
            ReservableTripModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                stopCreator.createFromParcel(parcel),
                stopCreator.createFromParcel(parcel),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readInt(),
                parcel.readInt(),
                ReservableStatusModel.CREATOR.createFromParcel(parcel)
            )
        }
        7 -> ReservableTripReservationListRequest(readParcelableList(parcel, ReservableTripReservationRequest.CREATOR))
        // Four non-null strings come first, followed by a count-prefixed passenger list read with
        // the parcelize creator for ReservationPassengerModel.
        8 -> ReservableTripReservationRequest(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            readParcelableList(parcel, parcelableCreator<ReservationPassengerModel>())
        )
        // A string comes first, then the inline direction enum, two strings, a serialized
        // LocalDate and a passenger list.
        9 -> ReservableTripSelectionRequest(
            parcel.readString()!!,
            ReservationDirectionModel.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as LocalDate,
            readParcelableList(parcel, parcelableCreator<ReservationPassengerModel>())
        )
        10 -> ReservationDirectionModel.valueOf(parcel.readString()!!)
        11 -> {
            // The list is written before the timestamp
            val reservations = readParcelableList(parcel, parcelableCreator<ReservationModel>())
            ReservationListModel(
                reservations,
                parcel.readSerializable() as ZonedDateTime
            )
        }
        12 -> {
            // This branch has the same stop-then-timestamp shape as kind 6. Here the stops use the
            // ReservationStopModel creator, the status is ReservationStatusModel and a passenger
            // list trails the other fields.
            val stopCreator = parcelableCreator<ReservationStopModel>()
            ReservationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                stopCreator.createFromParcel(parcel),
                stopCreator.createFromParcel(parcel),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                ReservationStatusModel.CREATOR.createFromParcel(parcel),
                readParcelableList(parcel, parcelableCreator<ReservationPassengerModel>())
            )
        }
        // The first string may be null. The passenger type enum sits between it and the trailing
        // int.
        13 -> ReservationPassengerModel(
            parcel.readString(),
            ReservationPassengerTypeModel.CREATOR.createFromParcel(parcel),
                parcel.readInt()
        )
        14 -> ReservationPassengerTypeModel.valueOf(parcel.readString()!!)
        // The whole trip model is nested inline through ReservableTripModel.CREATOR before the
        // passenger list, so every trip field must be consumed before the list count is read.
        15 -> ReservationRequest(
            ReservableTripModel.CREATOR.createFromParcel(parcel),
            readParcelableList(parcel, parcelableCreator<ReservationPassengerModel>())
        )
        16 -> ReservationStatusModel.valueOf(parcel.readString()!!)
        else -> ReservationStopModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )
    } as T

    // Reads a size-prefixed list of items using the given creator.
    private fun <E> readParcelableList(parcel: Parcel, creator: Parcelable.Creator<E>): ArrayList<E> {
        // The count written ahead of the items fixes how many times the creator runs. With 2 it
        // reads two items and returns a two-element list, and with 0 it reads nothing further and
        // returns an empty list.
        val size = parcel.readInt()
        val list = ArrayList<E>(size)
        var i = 0
        while (i != size) {
            list.add(creator.createFromParcel(parcel))
            i++
        }
        return list
    }
}
