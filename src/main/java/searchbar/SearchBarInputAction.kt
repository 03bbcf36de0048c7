package searchbar

import co.zenbevo.android.lib.location.LocationModel

/** What the search bar's input reports to the search screen (on its events). */
sealed class SearchBarInputAction

/** The bar was tapped to search from [location], with the device location [isLocationEnabled] or not. */
data class SearchBarClickAction(val location: LocationModel?, val isLocationEnabled: Boolean) : SearchBarInputAction()

/** The bar's filter button was tapped. */
object FilterClicked : SearchBarInputAction() {
    override fun toString(): String = "FilterClicked"
}

/** The bar's text field gained ([focused]) or lost its focus. */
data class InputFocusChanged(val focused: Boolean) : SearchBarInputAction()
