/*
 * Row data for a contact presence row; its SOCIAL type maps to view type 1.
 */
package agency.info

import co.zenbevo.android.lib.agencies_api.PresenceModel
import agency.info.AgencyDetailAdapter.AgencyDetailType

data class ContactDetail(override val model: PresenceModel) :
    PresenceDetail(AgencyDetailType.SOCIAL, model) {
    override fun toString() = "Contact(model=$model)"
}
