/*
 * Describes a named, colored location as a CustomLocationSelection value, equal to another only
 * when name, color and location all match.
 */
package app.map.overlay

import co.zenbevo.android.lib.location.LocationModel

class CallingPoint(
    val name: String,
    val color: Int,
    val location: LocationModel,
) : CustomLocationSelection() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallingPoint) return false

        if (name != other.name) return false
        if (color != other.color) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // color is an Int, so it joins the fold as is: a name hash of 7 and a color of 5 give
        // 7*31+5 = 222 before the location step.
        result = 31 * result + color
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "CallingPoint(name=$name, color=$color, location=$location)"
    }
}
