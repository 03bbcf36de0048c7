package travel.ticketless.app.activities.stopCalls

import agency.AgencyListItem
import android.view.View
import app.ads.MainViewModelHolder

/** Loads a banner of this view's size into it through [ads] (as the agency screen's setupAds). */
internal fun View.setBannerAdUnitId(ads: MainViewModelHolder) {
    with(object : AgencyListItem {}) { setupAds(ads) }
}
