package app.navigation

import android.content.Intent
import app.util3.IntentUtils
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

/** Extra key of the custom-links screen: the link to show. */
const val EXTRA_CUSTOM_LINK = "custom_link"

/** Puts the custom link (and its agency, AGENCY_ID, whose links the screen lists, when there is one) into the intent. */
fun newCustomLinkIntentConfigurator(customLink: AgencyCustomLinkModel, agencyId: String?): (Intent) -> Unit = { intent ->
    intent.putExtra(EXTRA_CUSTOM_LINK, customLink)
    if (agencyId != null) IntentUtils.putAgencyId(intent, agencyId)
}

/** The info panel opens a custom location from its "custom_location" extra. */
fun newCustomLocationIntentConfigurator(customLocation: AgencyCustomLocationModel): (Intent) -> Unit = { intent ->
    intent.putExtra("custom_location", customLocation)
}

/** The info panel opens a place from its "place" extra. */
fun newPlaceIntentConfigurator(place: PlaceModel): (Intent) -> Unit = { intent ->
    intent.putExtra("place", place)
}
