package app.util3

import co.zenbevo.android.lib.agencies_api.AgencyModel
import app.util2.MiscUtil

object AgencyUtils {
    /**
     * Empty words still count toward the two taken, so "North  Bus" gives "N", not "NB".
     */
    fun AgencyModel.getAgencyInitials(): String {
        return (displayName ?: name)
            .split(' ')
            .take(2)
            .mapNotNull { word ->
                if (word.isEmpty()) null
                else MiscUtil.capitalize(word[0].toString())
            }
            .joinToString("")
    }

    /** [getAgencyInitials] for a caller outside this object (its own JVM name: the extension has the same signature). */
    @JvmName("agencyInitialsOf")
    fun getAgencyInitials(model: AgencyModel): String = model.getAgencyInitials()

    fun getLabel(): String? {
        return null
    }

    fun getSubtitle(): String? {
        return null
    }
}
