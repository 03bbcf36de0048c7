/*
 * Adds the agency's id as the agency_id parameter to an analytics event. Both index branches set
 * the same parameter, so the index does not change the result.
 */
package app.ui.operators

import app.analytics.AnalyticsEventBuilder
import co.zenbevo.android.lib.agencies_api.AgencyModel

class AgencyLogFunction(val agency: AgencyModel, val index: Int) : (AnalyticsEventBuilder) -> Unit {

    override operator fun invoke(selectParams: AnalyticsEventBuilder) {
        when (index) {
            // logged from AllOperatorListFragment
            0 -> selectParams.param("agency_id", agency.id)
            // logged from NearbyOperatorListFragment
            else -> selectParams.param("agency_id", agency.id)
        }
    }
}
