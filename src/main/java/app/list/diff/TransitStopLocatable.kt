/*
 * Pairs a transit stop with its optional custom name and distance as a diffable list entry keyed
 * by the stop's id.
 */
package app.list.diff

import co.zenbevo.android.lib.transit_api.model.TransitStopModel

import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

data class TransitStopLocatable(
    val transitStop: TransitStopModel,
    val customName: String?,
    val distance: String?
) : DiffItem(LocatableItemType.TRANSIT_STOP) {
    override fun getId(): String = transitStop.id

    // Hashes the stop by its id only
    override fun hashCode(): Int {
        // Starts from the stop id, then mixes in name and distance, so changing either of them
        // changes the hash.
        var result = transitStop.id.hashCode()
        result = 31 * result + (customName?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TransitStop(transitStop=$transitStop, customName=$customName, distance=$distance)"
}
