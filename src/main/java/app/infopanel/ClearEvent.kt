package app.infopanel

import co.zenbevo.android.lib.location.LocationModel

/** The selection that closes the info panel: no title, no location, never a favourite. */
object ClearEvent : InfoPanelSelection() {
    override val title: String? = null

    override val location: LocationModel? = null

    override val favourite: Boolean = false

    override fun toString(): String = "Clear"
}
