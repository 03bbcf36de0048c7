/*
 * Holds the display data for a custom location shown in the info panel, including its custom
 * links, their expanded state and a journey node id. It ties that data to the custom location
 * content fragment.
 */
package app.infopanel

import app.ui.text.LayerIconDrawable
import travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation.CustomLocationContentFragment

data class CustomLocationItem (override val id: kotlin.String, override val name: kotlin.String, override val icon: LayerIconDrawable?, override val isFavourite: kotlin.Boolean, override val walkingDistance: kotlin.String?, override val walkingDistanceContentDescription: kotlin.String?, override val showDirections: kotlin.Boolean, override val customLinks: kotlin.collections.List<app.data.TransitPanelItem.LinkItem>, override val customLinksExpanded: kotlin.Boolean, val journeyNodeId: kotlin.String) : InfoPanelItem() {
    /**
     * Unlike PlaceItem, this item names a content fragment class, and it has no date or loading
     * state.
     */
    override val itemClass = CustomLocationContentFragment::class

    override val dateTime = null

    override val isLoading = false

    /**
     * The label reads CustomLocation rather than the class name and lists every constructor
     * property.
     */
    override fun toString(): String =
        "CustomLocation(id=$id, name=$name, icon=$icon, isFavourite=$isFavourite, walkingDistance=$walkingDistance, walkingDistanceContentDescription=$walkingDistanceContentDescription, showDirections=$showDirections, customLinks=$customLinks, customLinksExpanded=$customLinksExpanded, journeyNodeId=$journeyNodeId)"
}
