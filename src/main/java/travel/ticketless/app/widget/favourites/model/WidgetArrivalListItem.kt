/*
 * Models the rows of a favourites widget as a sealed set of four item kinds. Each kind passes its
 * own layout resource to the base constructor, so the view for a row can be picked from the item
 * alone. Disruption and Resource get their parceling from Parcelize, while Scheduled and Frequent
 * write and read their fields by hand. In those two, the CREATOR must read fields in exactly the
 * order writeToParcel wrote them, including the presence flag ahead of the occupancy level.
 */
package travel.ticketless.app.widget.favourites.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import co.zenbevo.android.lib.transit_api.model.TransitStopResourceType
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import travel.ticketless.app.R
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/**
 * Every subtype fixes layoutRes through its superclass call, so the layout cannot vary between
 * instances of the same kind.
 */
@Serializable
sealed class WidgetArrivalListItem(@LayoutRes val layoutRes: Int) : Parcelable {

    /**
     * Every subtype must supply this; nothing here checks that ids are unique across the list.
     */
    abstract val id: Long

    /**
     * Parcelize generates the Parcelable code from the constructor properties, so each property
     * type must be one the plugin can write, which is why the list is typed as Parcelable.
     */
    @Parcelize
    data class Disruption(
        override val id: Long,
        val primaryCode: String,
        val disruptions: List<Parcelable>,
        val displayDisruption: DisruptionsContract.Model.Disruption
    ) : WidgetArrivalListItem(R.layout.widget_favourites_disruption_item)

    /**
     * Parceled by Parcelize; capacity and available are plain Ints with no range or ordering check
     * between them.
     */
    @Parcelize
    data class Resource(
        override val id: Long,
        val primaryCode: String,
        val type: TransitStopResourceType,
        val routeName: String,
        val capacity: Int,
        val available: Int
    ) : WidgetArrivalListItem(R.layout.widget_favourites_resource_item)

    /**
     * Plain class with hand-written equality, hashing, text form and parceling in place of a data
     * class with Parcelize; serviceStatus is written as a nested Parcelable.
     */
    class Scheduled(
        override val id: Long,
        val primaryCode: String,
        val routeName: String,
        val destination: String,
        val serviceStatus: TransitStopServiceStatusModel?,
        val scheduledTime: String?,
        val realTime: String?,
        val predictedOccupancyLevel: TicketlessOccupancyLevel?,
        val grouping: String?
    ) : WidgetArrivalListItem(R.layout.widget_favourites_scheduled_item), Parcelable {
        /**
         * Compares all nine constructor properties, so two items with the same id but a different
         * realTime are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Scheduled) return false

            if (id != other.id) return false
            if (primaryCode != other.primaryCode) return false
            if (routeName != other.routeName) return false
            if (destination != other.destination) return false
            if (serviceStatus != other.serviceStatus) return false
            if (scheduledTime != other.scheduledTime) return false
            if (realTime != other.realTime) return false
            if (predictedOccupancyLevel != other.predictedOccupancyLevel) return false
            if (grouping != other.grouping) return false

            return true
        }

        /**
         * Combines the same nine properties as equals with the usual multiplier of 31, so equal
         * items always hash alike; a null property contributes 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + primaryCode.hashCode()
            result = 31 * result + routeName.hashCode()
            result = 31 * result + destination.hashCode()
            result = 31 * result + (serviceStatus?.hashCode() ?: 0)
            result = 31 * result + (scheduledTime?.hashCode() ?: 0)
            result = 31 * result + (realTime?.hashCode() ?: 0)
            result = 31 * result + (predictedOccupancyLevel?.hashCode() ?: 0)
            result = 31 * result + (grouping?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Scheduled(id=$id, primaryCode=$primaryCode, routeName=$routeName, destination=$destination, serviceStatus=$serviceStatus, scheduledTime=$scheduledTime, realTime=$realTime, predictedOccupancyLevel=$predictedOccupancyLevel, grouping=$grouping)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is id, primaryCode, routeName, destination, serviceStatus, scheduledTime,
         * realTime, occupancy flag and name, then grouping; moving any step without changing the
         * CREATOR shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(primaryCode)
            dest.writeString(routeName)
            dest.writeString(destination)
            dest.writeParcelable(serviceStatus, flags)
            dest.writeString(scheduledTime)
            dest.writeString(realTime)
            // Presence flag, then the enum name when present
            if (predictedOccupancyLevel != null) {
                dest.writeInt(1)
                // The enum is stored by name rather than position, so reordering its constants
                // keeps old parcels readable, but renaming a constant makes the read side throw.
                dest.writeString(predictedOccupancyLevel.name)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(grouping)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Scheduled> = object : Parcelable.Creator<Scheduled> {
                // Reads in the same order as writeToParcel. The three casts to String expect
                // non-null values, which holds because those properties are non-null when written.
                override fun createFromParcel(source: Parcel): Scheduled {
                    return Scheduled(
                        id = source.readLong(),
                        primaryCode = source.readString() as String,
                        routeName = source.readString() as String,
                        destination = source.readString() as String,
                        serviceStatus = source.readParcelable(Scheduled::class.java.classLoader),
                        scheduledTime = source.readString(),
                        realTime = source.readString(),
                        predictedOccupancyLevel = if (source.readInt() != 0) {
                            // The name is read only when the flag is non-zero; a name that matches
                            // no constant makes valueOf throw IllegalArgumentException.
                            TicketlessOccupancyLevel.valueOf(source.readString() as String)
                        } else null,
                        grouping = source.readString()
                    )
                }

                // Required by the Parcelable contract for building typed arrays; it returns size
                // null slots.
                override fun newArray(size: Int): Array<Scheduled?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Same hand-written pattern as Scheduled, but without serviceStatus and with
     * additionalArrivals in place of grouping.
     */
    class Frequent(
        override val id: Long,
        val primaryCode: String,
        val routeName: String,
        val destination: String,
        val scheduledTime: String?,
        val realTime: String?,
        val predictedOccupancyLevel: TicketlessOccupancyLevel?,
        val additionalArrivals: String?
    ) : WidgetArrivalListItem(R.layout.widget_favourites_frequent_item), Parcelable {
        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all eight constructor properties; instances of Scheduled never equal a
         * Frequent, even with matching fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Frequent) return false

            if (id != other.id) return false
            if (primaryCode != other.primaryCode) return false
            if (routeName != other.routeName) return false
            if (destination != other.destination) return false
            if (scheduledTime != other.scheduledTime) return false
            if (realTime != other.realTime) return false
            if (predictedOccupancyLevel != other.predictedOccupancyLevel) return false
            if (additionalArrivals != other.additionalArrivals) return false

            return true
        }

        /**
         * Hashes the same eight properties that equals compares, with nulls counting as 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + primaryCode.hashCode()
            result = 31 * result + routeName.hashCode()
            result = 31 * result + destination.hashCode()
            result = 31 * result + (scheduledTime?.hashCode() ?: 0)
            result = 31 * result + (realTime?.hashCode() ?: 0)
            result = 31 * result + (predictedOccupancyLevel?.hashCode() ?: 0)
            result = 31 * result + (additionalArrivals?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Frequent(id=$id, primaryCode=$primaryCode, routeName=$routeName, destination=$destination, scheduledTime=$scheduledTime, realTime=$realTime, predictedOccupancyLevel=$predictedOccupancyLevel, additionalArrivals=$additionalArrivals)"
        }

        /**
         * Write order is id, primaryCode, routeName, destination, scheduledTime, realTime,
         * occupancy flag and name, then additionalArrivals; there is no nested Parcelable, unlike
         * Scheduled.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(primaryCode)
            dest.writeString(routeName)
            dest.writeString(destination)
            dest.writeString(scheduledTime)
            dest.writeString(realTime)
            // Presence flag, then the enum name when present
            if (predictedOccupancyLevel != null) {
                dest.writeInt(1)
                dest.writeString(predictedOccupancyLevel.name)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(additionalArrivals)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Frequent> = object : Parcelable.Creator<Frequent> {
                // Mirrors writeToParcel step by step; the flag decides whether a name string
                // follows before additionalArrivals is read.
                override fun createFromParcel(source: Parcel): Frequent {
                    return Frequent(
                        id = source.readLong(),
                        primaryCode = source.readString() as String,
                        routeName = source.readString() as String,
                        destination = source.readString() as String,
                        scheduledTime = source.readString(),
                        realTime = source.readString(),
                        predictedOccupancyLevel = if (source.readInt() != 0) {
                            TicketlessOccupancyLevel.valueOf(source.readString() as String)
                        } else null,
                        additionalArrivals = source.readString()
                    )
                }

                // Returns an array of size null slots for the Parcelable framework.
                override fun newArray(size: Int): Array<Frequent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
