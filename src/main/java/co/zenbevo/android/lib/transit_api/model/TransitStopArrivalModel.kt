/*
 * Holds one predicted or scheduled arrival at a transit stop, decoded from JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable. The private Parcel
 * constructor and writeToParcel form a matched pair: the constructor reads fields in exactly the
 * order writeToParcel writes them. Nullable nested objects are preceded by an int presence flag.
 * equals, hashCode and toString are written by hand across all seventeen constructor properties.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * Properties with defaults may be absent from the JSON and take the default value. The two colour
 * fields are read from the keys routeColor and routeTextColor. The three timestamps go through
 * ZonedDateTimeSerializer, and responseTime is the only timestamp without a default.
 */
@Serializable
class TransitStopArrivalModel(
    val id: String,
    val routeName: String,
    val destination: String,
    val vehicleId: String? = null,
    val direction: TransitStopDirectionModel? = null,
    val groupingDescription: String? = null,
    val type: TransitStopArrivalType = TransitStopArrivalType.Unknown,
    @SerialName("routeColor") val routeColorHexCode: String? = null,
    @SerialName("routeTextColor") val routeTextColorHexCode: String? = null,
    val amenities: List<TransitStopArrivalAmenitiesModel>? = null,
    val serviceStatus: TransitStopServiceStatusModel? = null,
    @Serializable(with = ZonedDateTimeSerializer::class) val responseTime: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class) val scheduled: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class) val expected: ZonedDateTime? = null,
    val occupancy: TransitStopArrivalOccupancyModel? = null,
    val token: String? = null,
    val liveMonitoringAllowed: Boolean = true
): Parcelable {
    /** The route's colours as hex codes (the JSON's routeColor/routeTextColor). */
    val routeColor: String? get() = routeColorHexCode
    /**
     * Returns routeTextColorHexCode unchanged, as routeColor does for its field; neither getter
     * converts the value.
     */
    val routeTextColor: String? get() = routeTextColorHexCode

    /**
     * Reads values positionally in writeToParcel's order, so any field added, removed or reordered
     * must change both methods together. A presence flag above zero means the value follows; zero
     * means null and nothing more is read for that field.
     */
    private constructor(source: Parcel) : this(
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString(),
        source.readInt().takeIf { it > 0 }?.let { TransitStopDirectionModel.valueOf(source.readString().orEmpty()) },
        source.readString(),
        TransitStopArrivalType.valueOf(source.readString().orEmpty()),
        source.readString(),
        source.readString(),
        // Presence flag, then size, then each item
        source.readInt().takeIf { it > 0 }?.let {
            // For two amenities the stream holds 1, then 2, then both items; the 1 is consumed by
            // the flag check above and the 2 drives repeat.
            ArrayList<TransitStopArrivalAmenitiesModel>().apply {
                // Each amenity is rebuilt by its own CREATOR, which must consume exactly what its
                // writeToParcel wrote, or every later field shifts.
                repeat(source.readInt()) { add(TransitStopArrivalAmenitiesModel.CREATOR.createFromParcel(source)) }
            }
        },
        source.readInt().takeIf { it > 0 }?.let { TransitStopServiceStatusModel.CREATOR.createFromParcel(source) },
        source.readSerializable() as ZonedDateTime,
        source.readSerializable() as? ZonedDateTime,
        source.readSerializable() as? ZonedDateTime,
        source.readInt().takeIf { it > 0 }?.let { TransitStopArrivalOccupancyModel.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readInt() != 0
    )

    /**
     * Enums are written by name and restored with valueOf, so a name must match a constant when
     * the parcel is read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(routeName)
        dest.writeString(destination)
        dest.writeString(vehicleId)
        // Writing 0 alone for null keeps the reader from reading a name that was never written.
        if (direction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(direction.name)
        }
        dest.writeString(groupingDescription)
        dest.writeString(type.name)
        dest.writeString(routeColorHexCode)
        dest.writeString(routeTextColorHexCode)
        // For null the size int is not written, matching the reader, which reads the size only
        // after a positive flag.
        if (amenities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amenities.size)
            for (item in amenities) {
                item.writeToParcel(dest, flags)
            }
        }
        if (serviceStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceStatus.writeToParcel(dest, flags)
        }
        // responseTime is cast without a null check on reading, while scheduled and expected use a
        // safe cast, so either of those two may be written as null.
        dest.writeSerializable(responseTime)
        dest.writeSerializable(scheduled)
        dest.writeSerializable(expected)
        if (occupancy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            occupancy.writeToParcel(dest, flags)
        }
        dest.writeString(token)
        // The Boolean is stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (liveMonitoringAllowed) 1 else 0)
    }

    /**
     * Returns 0, meaning the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every constructor property, and lists by content, so two instances built from
     * identical data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitStopArrivalModel) return false

        if (id != other.id) return false
        if (routeName != other.routeName) return false
        if (destination != other.destination) return false
        if (vehicleId != other.vehicleId) return false
        if (direction != other.direction) return false
        if (groupingDescription != other.groupingDescription) return false
        if (type != other.type) return false
        if (routeColorHexCode != other.routeColorHexCode) return false
        if (routeTextColorHexCode != other.routeTextColorHexCode) return false
        if (amenities != other.amenities) return false
        if (serviceStatus != other.serviceStatus) return false
        if (responseTime != other.responseTime) return false
        if (scheduled != other.scheduled) return false
        if (expected != other.expected) return false
        if (occupancy != other.occupancy) return false
        if (token != other.token) return false
        if (liveMonitoringAllowed != other.liveMonitoringAllowed) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold with 0 for each null. serviceStatus contributes only the
     * hash of its status property, while equals compares the whole serviceStatus.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + routeName.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + (vehicleId?.hashCode() ?: 0)
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (groupingDescription?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (routeColorHexCode?.hashCode() ?: 0)
        result = 31 * result + (routeTextColorHexCode?.hashCode() ?: 0)
        result = 31 * result + (amenities?.hashCode() ?: 0)
        result = 31 * result + (serviceStatus?.status?.hashCode() ?: 0)
        result = 31 * result + responseTime.hashCode()
        result = 31 * result + (scheduled?.hashCode() ?: 0)
        result = 31 * result + (expected?.hashCode() ?: 0)
        result = 31 * result + (occupancy?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + liveMonitoringAllowed.hashCode()
        return result
    }

    /**
     * Lists every property by its Kotlin name, including the hex-code fields rather than their
     * JSON keys.
     */
    override fun toString(): String {
        return "TransitStopArrivalModel(id=${id}, routeName=${routeName}, destination=${destination}, vehicleId=${vehicleId}, direction=${direction}, groupingDescription=$groupingDescription, type=${type}, routeColorHexCode=${routeColorHexCode}, routeTextColorHexCode=${routeTextColorHexCode}, amenities=${amenities}, serviceStatus=${serviceStatus}, responseTime=${responseTime}, scheduled=${scheduled}, expected=${expected}, occupancy=${occupancy}, token=${token}, liveMonitoringAllowed=${liveMonitoringAllowed})"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is how Android locates a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransitStopArrivalModel> = object : Parcelable.Creator<TransitStopArrivalModel> {
            override fun createFromParcel(parcel: Parcel): TransitStopArrivalModel {
                return TransitStopArrivalModel(parcel)
            }

            // Supplies an empty array of the requested size for Parcel array reads.
            override fun newArray(size: Int): Array<TransitStopArrivalModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
