/*
 * Holds a set of journeys between one origin and one destination, together with their attribution
 * entries, and carries them through Android parcels and kotlinx serialization. writeToParcel
 * writes its fields in a fixed order: journeys, origin, destination, then attributions. Whatever
 * reads the parcel back must consume them in that same order. equals and hashCode both cover all
 * four fields, and the lists are compared element by element in order.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import app.util.InteropUtils
import lorrirex.TypedParcelCreator
import kotlinx.serialization.Serializable

@Serializable
class JourneyListModel(
    val journeys: List<JourneyModel>,
    val origin: JourneyNodeModel,
    val destination: JourneyNodeModel,
    val attributions: List<JourneyAttributionModel>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each journey is written with its own writeToParcel rather than writeParcelable, so no
        // class name is stored per element and the reader must already know the element type.
        InteropUtils.writeListSizeAndIterator(journeys, out).forEach { (it as JourneyModel).writeToParcel(out, flags) }
        // Origin and destination go through writeParcelable, which records the object's class
        // before its contents, unlike the list elements above.
        out.writeParcelable(origin, flags)
        out.writeParcelable(destination, flags)
        InteropUtils.writeListSizeAndIterator(attributions, out).forEach { (it as JourneyAttributionModel).writeToParcel(out, flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyListModel) return false
        if (journeys != other.journeys) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (attributions != other.attributions) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal models always hash equally.
        // For example, field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        var result = journeys.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + attributions.hashCode()
        return result
    }

    /** The planners the journeys came from, as their attributions name them. */
    val providers: List<JourneyAttributionModel> get() = attributions

    override fun toString(): String {
        return "JourneyListModel(journeys=$journeys, origin=$origin, destination=$destination, attributions=$attributions)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = TypedParcelCreator<JourneyListModel>(17)
    }
}
