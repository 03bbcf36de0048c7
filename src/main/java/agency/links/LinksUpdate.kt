/*
 * Carries the custom links of one agency as an update value.
 */
package agency.links

import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel

data class LinksUpdate(val links: List<AgencyCustomLinkModel>) : EmptyValue() {

    override fun toString(): String = "Update(links=$links)"
}
