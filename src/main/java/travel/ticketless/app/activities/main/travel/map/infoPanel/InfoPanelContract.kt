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
}
