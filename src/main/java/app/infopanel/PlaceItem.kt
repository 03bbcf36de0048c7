/*
 * Holds the display data for a place in the info panel, fixing the inherited members that a place
 * does not use.
 */
package app.infopanel

import app.ui.text.LayerIconDrawable
import kotlin.reflect.KClass

data class PlaceItem(override val id: kotlin.String, override val name: kotlin.String, override val icon: LayerIconDrawable?, override val isFavourite: kotlin.Boolean, override val walkingDistance: kotlin.String?, override val walkingDistanceContentDescription: kotlin.String?, override val showDirections: kotlin.Boolean, val journeyNodeId: kotlin.String) : InfoPanelItem() {
    /**
     * Places have no custom links, so the list is always empty and never expanded.
     */
    override val customLinks: kotlin.collections.List<app.data.TransitPanelItem.LinkItem> = kotlin.collections.emptyList()

    override val customLinksExpanded = false

    /**
     * A null itemClass means no content fragment class is tied to a place, unlike
     * CustomLocationItem.
     */
    override val itemClass: KClass<*>? = null

    override val dateTime = null

    override val isLoading = false

    /**
     * The label omits the fixed link fields and shows only the constructor properties.
     */
    override fun toString(): String =
        "Place(id=$id, name=$name, icon=$icon, isFavourite=$isFavourite, walkingDistance=$walkingDistance, walkingDistanceContentDescription=$walkingDistanceContentDescription, showDirections=$showDirections, journeyNodeId=$journeyNodeId)"
}
