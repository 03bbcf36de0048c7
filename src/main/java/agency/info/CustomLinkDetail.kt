/*
 * Row data for an agency custom link, bound and clicked through CustomLinkViewHolder.
 */
package agency.info

import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import agency.info.AgencyDetailAdapter.AgencyDetailType

data class CustomLinkDetail(val link: AgencyCustomLinkModel) :
    AgencyDetail(AgencyDetailType.CUSTOM_LINK) {
    override fun toString() = "CustomLink(link=$link)"
}
