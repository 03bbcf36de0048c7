package rowevents

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

/** What the user did on the saved-stops list: tapped a row, or the list's action. */
sealed interface RowEvent

/** A row was tapped: [row] is the favourite it shows. */
data class RowClicked(val row: FavouriteItemModel) : RowEvent

/** The list's action (manage the saved stops) was tapped. */
data object ActionClicked : RowEvent
