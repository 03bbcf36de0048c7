package app.navigation

import android.content.Intent
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

/** Extra keys of the custom-links screen: the link to show and the passenger it is for. */
const val EXTRA_CUSTOM_LINK = "custom_link"
const val EXTRA_PASSENGER_ID = "passenger_id"

/** Puts the custom link (and the passenger id, when there is one) into the intent. */
fun newCustomLinkIntentConfigurator(customLink: AgencyCustomLinkModel, passengerId: String?): (Intent) -> Unit = { intent ->
    intent.putExtra(EXTRA_CUSTOM_LINK, customLink)
    if (passengerId != null) intent.putExtra(EXTRA_PASSENGER_ID, passengerId)
}

/** The info panel opens a custom location from its "custom_location" extra. */
fun newCustomLocationIntentConfigurator(customLocation: AgencyCustomLocationModel): (Intent) -> Unit = { intent ->
    intent.putExtra("custom_location", customLocation)
}

/** The info panel opens a place from its "place" extra. */
fun newPlaceIntentConfigurator(place: PlaceModel): (Intent) -> Unit = { intent ->
    intent.putExtra("place", place)
}
