package app.infopanel

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel

data class CustomLocation(
        val customLocation: AgencyCustomLocationModel,
        val customName: String?,
        val isFavourite: Boolean
) : InfoPanelSelection() {

    /**
     * The name shown is customName when given, else the location's name.
     */
    override val title get() = customName ?: customLocation.name

    override val location get() = customLocation.location

    override val favourite get() = isFavourite

    // Two items are equal when they refer to the same custom location, whatever their name or favourite state.
    override fun equals(other: Any?) = customLocation == (other as? CustomLocation)?.customLocation

    /**
     * This hashes only customLocation, so it stays consistent with equals.
     */
    override fun hashCode() = customLocation.hashCode()
}
