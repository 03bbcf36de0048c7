package app.infopanel

import app.ui.text.LayerIconDrawable
import kotlin.reflect.KClass

/**
 * The header of a place or custom location shown in the info panel; [itemClass] is the fragment
 * that shows its content, when it has one.
 */
abstract class InfoPanelItem {
    abstract val id: String
    abstract val name: String
    abstract val icon: LayerIconDrawable?
    abstract val isFavourite: Boolean
    abstract val walkingDistance: String?
    abstract val walkingDistanceContentDescription: String?
    abstract val showDirections: Boolean
    abstract val customLinks: List<app.data.TransitPanelItem.LinkItem>
    abstract val customLinksExpanded: Boolean
    abstract val itemClass: KClass<*>?
    abstract val dateTime: Any?
    abstract val isLoading: Boolean
}
