/*
 * Describes the travel mode of one journey leg: an optional name and icon, a machine-readable type
 * that defaults to UNKNOWN, and whether the mode follows a fixed route. The model is parceled
 * field by field and is also serializable through kotlinx. equals and hashCode cover all four
 * fields.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import lorrirex.TypedParcelCreator
import co.zenbevo.android.lib.models_common.icons.IconModel
import kotlinx.serialization.Serializable

/**
 * Details about a journey mode
 */
@Serializable
class JourneyModeModel(
    /**
     * Mode name
     */
    val name: String? = null,
    /**
     * Icon model for this mode.
     */
    val icon: IconModel? = null,
    /**
     * Machine readable mode representation.
     */
    val type: JourneyModeTypeModel = JourneyModeTypeModel.UNKNOWN,
    /**
     * Whether this mode uses a fixed route.
     */
    val isFixedRoute: Boolean
) : Parcelable {

    /** Whether the mode is public transport: one that runs on a fixed route. */
    val isPublicTransport: Boolean get() = isFixedRoute

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeParcelable(icon, flags)
        // The enum is written as its name string, so the reader must map it back by name. Renaming
        // a constant changes what reads back, while reordering the constants does not.
        out.writeString(type.name)
        // The Boolean is stored as an int, 1 for true and 0 for false, and a reader has to turn it
        // back the same way.
        out.writeInt(if (isFixedRoute) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyModeModel) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (type != other.type) return false
        if (isFixedRoute != other.isFixedRoute) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name or icon contributes 0, which matches equals, since equals treats two nulls
        // as equal.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + isFixedRoute.hashCode()
        return result
    }

    override fun toString(): String {
        return "JourneyModeModel(name=$name, icon=$icon, type=$type, isFixedRoute=$isFixedRoute)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = TypedParcelCreator<JourneyModeModel>(18)
    }
}
