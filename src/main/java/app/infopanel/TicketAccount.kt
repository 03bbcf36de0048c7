package app.infopanel

import android.graphics.drawable.Drawable
import java.time.LocalDateTime
import kotlin.reflect.KClass

/**
 * The header of a stop or vehicle shown in the info panel, and the fragment that shows its
 * content. The favourite control shows when the item is a favourite unless a kind hides it.
 */
abstract class TicketAccount {
    abstract val id: String
    abstract val name: String
    abstract val icon: Drawable?
    abstract val isFavourite: Boolean
    abstract val walkingDistance: String?
    abstract val walkingDistanceContentDescription: String?
    abstract val fragmentClass: KClass<*>
    abstract val showDirections: Boolean
    open val showFavourite: Boolean get() = true
    abstract val futureScheduleTime: LocalDateTime?
    abstract val supportsFutureSchedules: Boolean
    abstract val customLinks: List<AgencyCustomLocationUrl>
    abstract val customLinksExpanded: Boolean
}

/** A custom link of an info panel item. */
typealias AgencyCustomLocationUrl = app.data.TransitPanelItem.LinkItem
