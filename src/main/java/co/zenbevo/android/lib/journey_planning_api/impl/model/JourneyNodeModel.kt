/*
 * Represents a journey node as one of six variants of a sealed class, each both serializable with
 * kotlinx.serialization and passable through an Android Parcel. Every variant writes its fields to
 * the Parcel in a fixed order, and its companion CREATOR reads them back in that same order, so
 * the two sides must change together. The variants that wrap another model (transit stop, place,
 * custom location) take their location from that model rather than storing it. Unknown is a
 * field-less singleton that has no location.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class JourneyNodeModel : Parcelable {

    /**
     * Null means no name of the node's own; displayName then falls back to the wrapped stop or
     * place name, and otherwise to an empty string.
     */
    abstract val name: String?

    abstract val location: LocationModel

    /** The name the journey views show: the node's own, else its stop's or place's, else empty. */
    fun displayName(): String = name ?: when (this) {
        is TransitStop -> transitStop.name
        is Place -> place.name
        else -> null
    } ?: ""

    /**
     * Node backed by a full TransitStopModel, with an optional id and a name that can override the
     * stop's own.
     */
    @Serializable
    @SerialName("TransitStop")
    data class TransitStop(
            val journeyNodeId: String? = null,
            override val name: String? = null,
            val transitStop: TransitStopModel
    ) : JourneyNodeModel() {
        /**
         * Derived from the wrapped stop, so it is neither stored nor parcelled on its own and
         * always matches the stop.
         */
        override val location: LocationModel get() = transitStop.location

        /** The stop, as the journey views read it. */
        val stop: TransitStopModel get() = transitStop

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransitStop> = object : Parcelable.Creator<TransitStop> {
                // Reads id, name, then stop, mirroring writeToParcel; the !! throws
                // NullPointerException if the stop slot comes back null.
                override fun createFromParcel(src: Parcel): TransitStop = TransitStop(
                        src.readString(),
                        src.readString(),
                        src.readParcelable(TransitStopModel::class.java.classLoader)!!
                )

                // Only allocates; the slots stay null until the caller fills them.
                override fun newArray(size: Int): Array<TransitStop?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The order here (id, name, stop) is the wire format that createFromParcel depends on.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(journeyNodeId)
            writeString(name)
            writeParcelable(transitStop, flags)
        }

        /**
         * Equal only when id, name and wrapped stop all match; a null id or name equals only
         * another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransitStop) return false

            if (journeyNodeId != other.journeyNodeId) return false
            if (name != other.name) return false
            if (transitStop != other.transitStop) return false

            return true
        }

        /**
         * Nulls count as 0 and each step multiplies by 31, so with a null id and a null name the
         * result is 31 * (31 * 0 + 0) + stop hash, which is just the stop's hash.
         */
        override fun hashCode(): Int {
            var result = journeyNodeId?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + transitStop.hashCode()
            return result
        }

        override fun toString(): String =
                "TransitStop(journeyNodeId=$journeyNodeId, name=$name, transitStop=$transitStop)"
    }

    /**
     * Lighter stop node: a non-null code plus its own stored location, with no wrapped stop model
     * and no id.
     */
    @Serializable
    @SerialName("SimpleTransitStop")
    data class SimpleTransitStop(
            val primaryCode: String,
            override val name: String? = null,
            override val location: LocationModel
    ) : JourneyNodeModel() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SimpleTransitStop> = object : Parcelable.Creator<SimpleTransitStop> {
                // The first readString()!! throws if the parcel holds null where the code should
                // be, so writer and reader must keep the code first.
                override fun createFromParcel(src: Parcel): SimpleTransitStop = SimpleTransitStop(
                        src.readString()!!,
                        src.readString(),
                        src.readParcelable(LocationModel::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<SimpleTransitStop?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The code goes first, then name, then location, which matches the reading order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(primaryCode)
            writeString(name)
            writeParcelable(location, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SimpleTransitStop) return false

            // The code takes part in equality, so two stops at the same location with different
            // codes are different.
            if (primaryCode != other.primaryCode) return false
            if (name != other.name) return false
            if (location != other.location) return false

            return true
        }

        /**
         * Same 31-based scheme, starting from the code's hash because the code cannot be null.
         */
        override fun hashCode(): Int {
            var result = primaryCode.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + location.hashCode()
            return result
        }

        override fun toString(): String =
                "SimpleTransitStop(primaryCode=$primaryCode, name=$name, location=$location)"
    }

    /**
     * Bare point with an optional id and name; with no name, displayName returns an empty string
     * because there is no wrapped model to fall back to.
     */
    @Serializable
    @SerialName("Location")
    data class Location(
            val journeyNodeId: String? = null,
            override val name: String? = null,
            override val location: LocationModel
    ) : JourneyNodeModel() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
                // Reads id, name, location; a null location slot fails at the !!.
                override fun createFromParcel(src: Parcel): Location = Location(
                        src.readString(),
                        src.readString(),
                        src.readParcelable(LocationModel::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(journeyNodeId)
            writeString(name)
            writeParcelable(location, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location) return false

            if (journeyNodeId != other.journeyNodeId) return false
            if (name != other.name) return false
            if (location != other.location) return false

            return true
        }

        override fun hashCode(): Int {
            var result = journeyNodeId?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + location.hashCode()
            return result
        }

        override fun toString(): String =
                "Location(journeyNodeId=$journeyNodeId, name=$name, location=$location)"
    }

    /**
     * Node backed by a search PlaceModel; displayName falls back to the place's name when name is
     * null.
     */
    @Serializable
    @SerialName("Place")
    data class Place(
            val journeyNodeId: String? = null,
            override val name: String? = null,
            val place: PlaceModel
    ) : JourneyNodeModel() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
                override fun createFromParcel(src: Parcel): Place = Place(
                        src.readString(),
                        src.readString(),
                        src.readParcelable(PlaceModel::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
            }
        }

        /**
         * Taken from the wrapped place, so only the place is written to the parcel.
         */
        override val location: LocationModel get() = place.location

        override fun describeContents(): Int = 0

        /**
         * The place goes last, after id and name, as createFromParcel expects.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(journeyNodeId)
            writeString(name)
            writeParcelable(place, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Place) return false

            if (journeyNodeId != other.journeyNodeId) return false
            if (name != other.name) return false
            if (place != other.place) return false

            return true
        }

        override fun hashCode(): Int {
            var result = journeyNodeId?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + place.hashCode()
            return result
        }

        override fun toString(): String =
                "Place(journeyNodeId=$journeyNodeId, name=$name, place=$place)"
    }

    /**
     * Node backed by an AgencyCustomLocationModel, with its location taken from that model.
     */
    @Serializable
    @SerialName("CustomLocation")
    data class CustomLocation(
            val journeyNodeId: String? = null,
            override val name: String? = null,
            val customLocation: AgencyCustomLocationModel
    ) : JourneyNodeModel() {
        override val location: LocationModel get() = customLocation.location

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomLocation> = object : Parcelable.Creator<CustomLocation> {
                // Reads id, name, then the custom location; the !! throws if that slot is null.
                override fun createFromParcel(src: Parcel): CustomLocation = CustomLocation(
                        src.readString(),
                        src.readString(),
                        src.readParcelable(AgencyCustomLocationModel::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<CustomLocation?> = arrayOfNulls(size)
            }
        }

        /**
         * Declared before describeContents here, but the written order (id, name, custom location)
         * matches the creator's.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(journeyNodeId)
            writeString(name)
            writeParcelable(customLocation, flags)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomLocation) return false

            if (journeyNodeId != other.journeyNodeId) return false
            if (name != other.name) return false
            if (customLocation != other.customLocation) return false

            return true
        }

        override fun hashCode(): Int {
            var result = journeyNodeId?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + customLocation.hashCode()
            return result
        }

        override fun toString(): String =
                "CustomLocation(journeyNodeId=$journeyNodeId, name=$name, customLocation=$customLocation)"
    }

    /**
     * Singleton fallback with no data: name is null, so displayName returns an empty string.
     */
    @Serializable
    object Unknown : JourneyNodeModel() {
        override val name: String?
            get() = null

        /**
         * Throws for every call, so code must check for Unknown before reading location from an
         * arbitrary node.
         */
        override val location: LocationModel
            get() = throw UnsupportedOperationException()

        /**
         * Declared directly on the object rather than in a companion, since an object is its own
         * static holder.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(src: Parcel): Unknown {
                // consume the marker written by writeToParcel
                src.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        /**
         * Writes a single int so the parcel has an entry that createFromParcel's readInt consumes;
         * removing either side shifts later reads in the same parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        /**
         * Any Unknown reference counts as equal, which also covers a second instance created
         * outside the singleton path.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is Unknown
        }

        /**
         * A fixed constant, so every Unknown hashes alike, consistent with equals.
         */
        override fun hashCode(): Int = 1904439680
        override fun toString(): String = "Unknown"
    }
}
