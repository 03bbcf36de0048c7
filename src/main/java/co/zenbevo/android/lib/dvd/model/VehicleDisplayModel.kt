/*
 * Holds one vehicle's display data (route, trip, position, occupancy, timestamps and links) as a
 * value that kotlinx.serialization can encode and Android can pass in a Parcel. The three
 * ZonedDateTime fields use ZonedDateTimeSerializer for serialization. For parcels, writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order with the same
 * presence flags. equals, hashCode and toString are written by hand over all twenty constructor
 * fields, so adding a field means updating the constructor, both parcel methods and these three
 * together.
 */
package co.zenbevo.android.lib.dvd.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * Only vehicleId, agencyId, position, reported, received and _links have no default and so must be
 * present when decoding; a missing vehicleType decodes as Bus.
 */
@Serializable
class VehicleDisplayModel(
    val vehicleId: String,
    val vehicleRef: String? = null,
    val vehicleDescription: String? = null,
    val vehicleType: VehicleDisplayType = VehicleDisplayType.Bus,
    val routeName: String? = null,
    val routeColor: String? = null,
    val routeTextColor: String? = null,
    val direction: VehicleDirectionModel? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val scheduledTripStartTime: ZonedDateTime? = null,
    val destination: String? = null,
    val routeId: String? = null,
    val tripId: String? = null,
    val agencyId: String,
    val vehicleDutyId: String? = null,
    val position: VehicleDisplayPositionModel,
    val occupancy: VehicleDisplayOccupancyModel? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val reported: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val received: ZonedDateTime,
    val nextStopId: String? = null,
    val _links: List<LinkModel>
) : Parcelable {

    /** The vehicle's id ([vehicleId]), as the list rows key their dividers by it. */
    val id: String
        get() = vehicleId

    /**
     * Returns 0 because nothing written below is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Each write here has a matching read in createFromParcel at the same position; reordering one
     * side without the other shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Non-null string; the reader asserts it with !!.
        dest.writeString(vehicleId)
        dest.writeString(vehicleRef)
        dest.writeString(vehicleDescription)
        // The enum is stored by name and restored with valueOf, which throws if the name is no
        // longer a constant.
        dest.writeString(vehicleType.name)
        // Nullable strings need no flag because writeString accepts null and readString returns
        // it.
        dest.writeString(routeName)
        dest.writeString(routeColor)
        dest.writeString(routeTextColor)

        // Nullable values are prefixed with a presence flag
        if (direction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by name, like vehicleType.
            dest.writeString(direction.name)
        }

        // writeSerializable accepts null, so this nullable time needs no flag; the reader casts to
        // ZonedDateTime?.
        dest.writeSerializable(scheduledTripStartTime)
        dest.writeString(destination)
        dest.writeString(routeId)
        dest.writeString(tripId)
        dest.writeString(agencyId)
        dest.writeString(vehicleDutyId)
        // Written inline with no flag or class name, because position is non-null and the reader
        // calls VehicleDisplayPositionModel.CREATOR directly.
        position.writeToParcel(dest, flags)

        if (occupancy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Inline like position, but only after flag 1.
            occupancy.writeToParcel(dest, flags)
        }

        dest.writeSerializable(reported)
        dest.writeSerializable(received)
        dest.writeString(nextStopId)

        // The count comes first so the reader knows how many links follow; writeParcelable stores
        // each link's class name along with its content.
        dest.writeInt(_links.size)
        for (link in _links) {
            dest.writeParcelable(link, flags)
        }
    }

    /**
     * Folds each field with multiplier 31 in the same order as equals, and a null field adds 0. It
     * uses the same fields as equals, so equal objects get equal hashes. Example: if vehicleId
     * hashes to 1 and vehicleRef is null, the first two steps give 1 and then 31. Int overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
        var result = vehicleId.hashCode()
        result = 31 * result + (vehicleRef?.hashCode() ?: 0)
        result = 31 * result + (vehicleDescription?.hashCode() ?: 0)
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + (routeName?.hashCode() ?: 0)
        result = 31 * result + (routeColor?.hashCode() ?: 0)
        result = 31 * result + (routeTextColor?.hashCode() ?: 0)
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (scheduledTripStartTime?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (routeId?.hashCode() ?: 0)
        result = 31 * result + (tripId?.hashCode() ?: 0)
        result = 31 * result + agencyId.hashCode()
        result = 31 * result + (vehicleDutyId?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        result = 31 * result + (occupancy?.hashCode() ?: 0)
        result = 31 * result + reported.hashCode()
        result = 31 * result + received.hashCode()
        result = 31 * result + (nextStopId?.hashCode() ?: 0)
        result = 31 * result + _links.hashCode()
        return result
    }


    /**
     * Compares every field that hashCode uses; _links is compared element by element through
     * LinkModel.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleDisplayModel) return false

        if (vehicleId != other.vehicleId) return false
        if (vehicleRef != other.vehicleRef) return false
        if (vehicleDescription != other.vehicleDescription) return false
        if (vehicleType != other.vehicleType) return false
        if (routeName != other.routeName) return false
        if (routeColor != other.routeColor) return false
        if (routeTextColor != other.routeTextColor) return false
        if (direction != other.direction) return false
        if (scheduledTripStartTime != other.scheduledTripStartTime) return false
        if (destination != other.destination) return false
        if (routeId != other.routeId) return false
        if (tripId != other.tripId) return false
        if (agencyId != other.agencyId) return false
        if (vehicleDutyId != other.vehicleDutyId) return false
        if (position != other.position) return false
        if (occupancy != other.occupancy) return false
        if (reported != other.reported) return false
        if (received != other.received) return false
        if (nextStopId != other.nextStopId) return false
        if (_links != other._links) return false

        return true
    }

    /**
     * Null fields appear as the text null.
     */
    override fun toString(): String {
        return buildString {
            append("VehicleDisplayModel(")
            append("vehicleId=").append(vehicleId).append(", ")
            append("vehicleRef=").append(vehicleRef).append(", ")
            append("vehicleDescription=").append(vehicleDescription).append(", ")
            append("vehicleType=").append(vehicleType).append(", ")
            append("routeName=").append(routeName).append(", ")
            append("routeColor=").append(routeColor).append(", ")
            append("routeTextColor=").append(routeTextColor).append(", ")
            append("direction=").append(direction).append(", ")
            append("scheduledTripStartTime=").append(scheduledTripStartTime).append(", ")
            append("destination=").append(destination).append(", ")
            append("routeId=").append(routeId).append(", ")
            append("tripId=").append(tripId).append(", ")
            append("agencyId=").append(agencyId).append(", ")
            append("vehicleDutyId=").append(vehicleDutyId).append(", ")
            append("position=").append(position).append(", ")
            append("occupancy=").append(occupancy).append(", ")
            append("reported=").append(reported).append(", ")
            append("received=").append(received).append(", ")
            append("nextStopId=").append(nextStopId).append(", ")
            append("_links=").append(_links).append(")")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDisplayModel> = object : Parcelable.Creator<VehicleDisplayModel> {
            override fun createFromParcel(source: Parcel): VehicleDisplayModel {
                // The !! holds because writeToParcel always writes a non-null vehicleId here.
                val vehicleId = source.readString()!!
                val vehicleRef = source.readString()
                val vehicleDescription = source.readString()
                val vehicleType = VehicleDisplayType.valueOf(source.readString()!!)
                val routeName = source.readString()
                val routeColor = source.readString()
                val routeTextColor = source.readString()
                // Reads the flag first: 0 means null, otherwise the enum name follows.
                val direction = if (source.readInt() == 0) null else VehicleDirectionModel.valueOf(source.readString()!!)
                // The nullable cast lets a null written by writeSerializable through.
                val scheduledTripStartTime = source.readSerializable() as ZonedDateTime?
                val destination = source.readString()
                val routeId = source.readString()
                val tripId = source.readString()
                val agencyId = source.readString()!!
                val vehicleDutyId = source.readString()
                // Matches the inline, flagless write of position.
                val position = VehicleDisplayPositionModel.CREATOR.createFromParcel(source)
                // Same flag rule as direction, with occupancy read inline.
                val occupancy = if (source.readInt() == 0) null else VehicleDisplayOccupancyModel.CREATOR.createFromParcel(source)
                // reported and received use a non-null cast, because the writer always writes
                // them.
                val reported = source.readSerializable() as ZonedDateTime
                val received = source.readSerializable() as ZonedDateTime
                val nextStopId = source.readString()
                // Pre-sizes the list to the written count, then reads exactly that many links.
                val size = source.readInt()
                val links = ArrayList<LinkModel>(size)
                repeat(size) {
                    // This class's class loader resolves the LinkModel class name stored by
                    // writeParcelable; !! holds because no null link is ever written.
                    links.add(source.readParcelable<LinkModel>(VehicleDisplayModel::class.java.classLoader)!!)
                }
                // The arguments are positional, so they must keep the constructor's order.
                return VehicleDisplayModel(
                    vehicleId, vehicleRef, vehicleDescription, vehicleType, routeName, routeColor,
                    routeTextColor, direction, scheduledTripStartTime, destination, routeId, tripId,
                    agencyId, vehicleDutyId, position, occupancy, reported, received, nextStopId, links
                )
            }

            // The array starts filled with nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<VehicleDisplayModel?> = arrayOfNulls(size)
        }
    }
}
