package app.infopanel

import co.zenbevo.android.lib.location.LocationModel

/**
 * What the info panel shows: a stop, a place, a custom location or a vehicle, or [ClearEvent] when
 * nothing is selected. Selections with the same [title] count as the same selection.
 */
sealed class InfoPanelSelection {
    abstract val title: String?

    abstract val location: LocationModel?

    abstract val favourite: Boolean
}
