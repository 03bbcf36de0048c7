package travel.ticketless.app.activities.main.travel.map.infoPanel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object InfoPanelContract {
  @Parcelize
  data class SelectableTransitRoute(
    val name: String,
    val routeId: String,
    val routeColor: Int,
    val textColor: Int,
    val destination: String? = null,
    val stopId: String? = null,
    val isSelected: Boolean? = null,
  ) : Parcelable {
    /** This route with only [selected] replaced, as [copyWithSelection] in the companion. */
    fun copyWithSelection(selected: Boolean?): SelectableTransitRoute = copyWithSelection(this, selected)

    companion object {
      /**
       * Returns a new route with only isSelected replaced; every other field is carried over. A
       * null isSelected stays null and is not turned into false.
       */
      fun copyWithSelection(selectableTransitRoute: SelectableTransitRoute, isSelected: Boolean?): SelectableTransitRoute {
        return SelectableTransitRoute(
          name = selectableTransitRoute.name,
          routeId = selectableTransitRoute.routeId,
          routeColor = selectableTransitRoute.routeColor,
          textColor = selectableTransitRoute.textColor,
          destination = selectableTransitRoute.destination,
          stopId = selectableTransitRoute.stopId,
          isSelected = isSelected,
        )
      }
    }
  }

  /** What the panel header shows for the selected stop, place or location. */
  data class PanelHeaderData(
    val isVisible: Boolean = true,
    val stopIcon: android.graphics.drawable.Drawable? = null,
    val stopName: CharSequence? = null,
    val stopDistance: CharSequence? = null,
    val stopDistanceContentDescription: CharSequence? = null,
    val isDirectionsButtonVisible: Boolean = false,
    val isStopSaved: Boolean = false,
    val customLinks: List<Any> = emptyList(),
    val stopPrimaryCode: String? = null,
    val isCustomLinksExpanded: Boolean = false,
    val isFutureScheduleButtonVisible: Boolean = false,
    /** The chosen time in the operator's zone, or null for now. */
    val futureTime: java.time.LocalDateTime? = null,
    /** The panel's body below the header (arrivals, vehicle or location details), or none. */
    val content: androidx.fragment.app.Fragment? = null,
  )

  /** The state of the live arrivals connection, shown in the arrivals header. */
  sealed class TransitPanelMode {
    object None : TransitPanelMode()
    object Connecting : TransitPanelMode()
    object Connected : TransitPanelMode()
    data class TimedOut(val message: String?) : TransitPanelMode()
    data class Error(val message: String?) : TransitPanelMode()
  }
}
