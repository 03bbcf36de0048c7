package app.infopanel

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel

data class CustomLocation(
        private val customLocation: AgencyCustomLocationModel,
        private val customName: String?,
        override val isFavourite: Boolean
) : InfoPanelSelection() {

    /**
     * The name shown is the location id, whatever customName holds.
     */
    override val name get() = customLocation.customLocationId

    override val location get() = customLocation.location

    // Two items are equal when they refer to the same custom location, whatever their name or favourite state.
    override fun equals(other: Any?) = customLocation == (other as? CustomLocation)?.customLocation

    /**
     * This hashes only customLocation, so it stays consistent with equals.
     */
    override fun hashCode() = customLocation.hashCode()
}
