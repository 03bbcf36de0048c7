/*
 * Turns three combined values into one result: NoUpdate once ended, otherwise a LinksUpdate
 * holding that agency's links.
 */
package agency.links

import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.functions.Function3

object AgencyLinksCombiner : Function3<Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        var agencies = t1 as List<AgencyModel>
        var agencyKey = t2 as String
        var ended = t3 as Boolean
        if (ended) {
            return NoUpdate
        } else {
            // If no agency's id equals the key, or that agency's links are null, the update
            // carries an empty list.
            return LinksUpdate(agencies.firstOrNull { it.agencyId == agencyKey }?.customLinks ?: emptyList())
        }
    }
}
